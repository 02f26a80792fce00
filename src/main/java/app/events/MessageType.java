/*
 * Kinds of alert; flag writes the chosen constant's name into each alert line.
 */
package app.events;

/**
 * The kind of an alert that a check raises.
 */
public enum MessageType {
    ALERT,
    NOTICE
}
