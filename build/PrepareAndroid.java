/*
 * Unpacks the Android library archives found in the build folder's per-scope aars folders into
 * aar-res, and merges their jar classes into the matching class output folder. Along the way it
 * collects the resource folders and manifest packages of each non-test archive. main then builds
 * one aapt command from those two lists, runs it, and fails the build on a non-zero exit. jars,
 * unzip, copyTree and manifestPackage are helpers that main calls while it walks the archives, and
 * they share no state.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources): unpacks the AARs and the PullToRefresh
 * apklib that maven-dependency-plugin copied to target/aars, puts their classes on the class path,
 * and runs aapt over the app's and the libraries' resources to make R and target/resources.ap_.
 * Arguments: the project folder, the build folder.
 */
public class PrepareAndroid {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        Path aars = target.resolve("aars"), work = target.resolve("aar-res");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // Scopes run in this fixed order, and resDirs and packages keep it, so libraries of
        // earlier scopes come first in the aapt command.
        for (String scope : new String[]{"compile", "runtime", "provided", "test"}) {
            Path dir = aars.resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            // Test-scope jars go into test-classes so they reach only the test class path; every
            // other scope feeds classes.
            Path classes = target.resolve(scope.equals("test") ? "test-classes" : "classes");
            try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
                for (Path file : files) {
                    String name = file.getFileName().toString();
                    Path out = work.resolve(name);
                    if (name.endsWith(".aar")) {
                        unzip(file, out, null);
                        // META-INF entries are skipped so jar manifests and signatures are not
                        // merged in among the classes.
                        for (Path jar : jars(out)) unzip(jar, classes, "META-INF/");
                    } else if (name.endsWith(".apklib")) {
                        unzip(file, out, null);
                        Path src = out.resolve("src");
                        // An apklib carries sources rather than a jar, so its .java files are
                        // copied into a generated-sources folder to be compiled with the app.
                        copyTree(src, target.resolve("generated-sources/pulltorefresh"));
                    } else {
                        continue;
                    }
                    // Test libraries are unpacked for their classes only; their resources and
                    // packages stay out of the aapt run.
                    if (scope.equals("test")) continue;
                    Path res = out.resolve("res");
                    if (Files.isDirectory(res)) resDirs.add(res.toString());
                    String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
                    if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
                }
            }
        }
        Path r = target.resolve("generated-sources/r");
        Files.createDirectories(r);
        // -f overwrites old output, -m writes R.java into package folders under -J, and
        // --auto-add-overlay lets library -S folders add resources the app lacks instead of
        // failing.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        // aapt also writes an R class in each listed package, e.g. "a.b:c.d" gives a.b.R and
        // c.d.R, so library code finds its ids.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.addAll(Arrays.asList("-J", r.toString(), "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app keeps its own Manifest class for the custom permission; aapt's copy would clash.
        Files.deleteIfExists(r.resolve("com/pelvenex/autoparts/Manifest.java"));
    }

    static List<Path> jars(Path aar) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        Path libs = aar.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (DirectoryStream<Path> files = Files.newDirectoryStream(libs, "*.jar")) {
                for (Path jar : files) jars.add(jar);
            }
        }
        return jars;
    }

    static void unzip(Path zip, Path out, String skipPrefix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipPrefix != null && e.getName().startsWith(skipPrefix))) continue;
                Path dest = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is skipped.
                if (!dest.startsWith(out)) continue;
                Files.createDirectories(dest.getParent());
                // A later jar overwrites a class of the same path from an earlier one.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (java.util.stream.Stream<Path> walk = Files.walk(from)) {
            for (Path p : (Iterable<Path>) walk::iterator) {
                if (!Files.isRegularFile(p) || !p.toString().endsWith(".java")) continue;
                // Relativizing keeps the package folders: from/a/b/C.java lands at to/a/b/C.java.
                Path dest = to.resolve(from.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." attribute wins; e.g. package = "a.b" gives "a.b". Returns null
        // when the file is missing or nothing matches.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
        return m.find() ? m.group(1) : null;
    }
}
