package app.events;

/** The id registry under another name: see ReflectiveLinker. */
public class MemberAccess extends ReflectiveLinker {
}
