/*
 * Starts the plug-in and checks that it enables and handles a join and a move without errors. It
 * then loads every class compiled into app.events and resolves every id listed in
 * ReflectiveLinker's members.txt resource.
 */
package app.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import host.Runner;

class StartTest {

    @Test
    void pluginStartsAndSeesAPlayerMove() {
        Runner runner = new Runner(Paths.get("target/classes"));
        assertNotNull(MainPlugin.getInstance());
        runner.run("fill -5 64 -5 5 64 5 STONE");
        runner.run("join Steve");
        runner.run("move Steve 0.5 65 1.5");
        List<String> output = runner.output();
        assertTrue(output.contains("[server] enabled TAC 1.0"), output.toString());
        // No line may begin with [error], which the runner prints for any throwable that escapes
        // an action.
        assertTrue(output.stream().noneMatch(line -> line.startsWith("[error]")), output.toString());
    }

    @Test
    void everyClassLoadsAndEveryIdResolves() throws Exception {
        new Runner(Paths.get("target/classes"));
        try (Stream<Path> files = Files.list(Paths.get("target/classes/app/events"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = file.getFileName().toString();
                // Strips the six-character ".class" suffix to get the class name; Class.forName
                // also runs each class's static initialiser.
                Class.forName("app.events." + name.substring(0, name.length() - 6));
            }
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                ReflectiveLinker.class.getResourceAsStream("members.txt")))) {
            List<String> lines = reader.lines().filter(l -> !l.startsWith("#") && !l.isBlank()).collect(Collectors.toList());
            for (String line : lines) {
                String[] entry = line.split(" ");
                // An entry whose third field contains "(" has a base-32 id, and the others are
                // base 10: "1a" gives 1 × 32 + 10 = 42 in base 32 but would fail in base 10.
                int id = Integer.parseInt(entry[0], entry[2].contains("(") ? 32 : 10);
                assertNotNull(ReflectiveLinker.member(id), line);
            }
            assertEquals(lines.size(), ReflectiveLinker.entries.size(), "an id is listed twice");
        }
    }
}
