// Build step run by exec-maven-plugin (java build/PrepareAndroid.java <basedir> <build.dir> <maven repo>): puts each AAR's classes
// on the class paths, links the app's and the AARs' resources with aapt2 under the ids the checked-in R classes name,
// generates the other libraries' R classes, writes Robolectric's test_config.properties and the OpenCV native.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Builds everything under the output directory before tests run; main fills the static paths
 * first, and every helper reads them, so no helper works before main has set them.
 */
public class PrepareAndroid {
    /**
     * Package each stable id is written under, the package Robolectric is told to use, and one of
     * the two packages for which no R class is generated.
     */
    static final String APP = "com.elridor.social";
    /**
     * Framework resource table passed to aapt2 with -I so android: attributes and styles resolve
     * at link time.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once in main; base and out are made absolute, repo is kept as given and so resolves
     * against the working directory.
     */
    static Path base, out, repo;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        out = Paths.get(args[1]).toAbsolutePath();
        repo = Paths.get(args[2]);
        Path classes = out.resolve("classes"), testClasses = out.resolve("test-classes");
        // Main AARs are unpacked first; a test AAR with the same file name is skipped, so its
        // classes exist only in the main tree.
        Map<String, Path> mainAars = listAars(out.resolve("aars/main"));
        for (Path aar : mainAars.values()) unpackClasses(aar, classes);
        for (Map.Entry<String, Path> e : listAars(out.resolve("aars/test")).entrySet())
            if (!mainAars.containsKey(e.getKey())) unpackClasses(e.getValue(), testClasses);
        // The native is copied before the manifest check, so it is present even when resources are
        // not linked.
        copyOpenCvNative();
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        // Returning here also means test_config.properties is not written.
        if (!Files.exists(manifest)) { System.out.println("PrepareAndroid: no manifest yet, resources not linked"); return; }
        linkResources(mainAars, manifest, testClasses);
    }

    /**
     * TreeMap keys are AAR file names, so callers iterate in sorted name order; a missing
     * directory gives an empty map.
     */
    static Map<String, Path> listAars(Path dir) throws IOException {
        Map<String, Path> m = new TreeMap<>();
        if (Files.isDirectory(dir)) try (DirectoryStream<Path> s = Files.newDirectoryStream(dir, "*.aar")) {
            for (Path p : s) m.put(p.getFileName().toString(), p);
        }
        return m;
    }

    static void unpackClasses(Path aar, Path dest) throws IOException {
        // One marker per destination tree and AAR file name; it is written only after every jar is
        // extracted, so an interrupted unpack runs again next time.
        Path marker = out.resolve("aar-unpacked/" + dest.getFileName() + "/" + aar.getFileName());
        if (Files.exists(marker)) return;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                    try (InputStream in = z.getInputStream(e)) { unzipJar(in, dest); }
            }
        }
        Files.createDirectories(marker.getParent());
        Files.writeString(marker, "");
    }

    static void unzipJar(InputStream in, Path dest) throws IOException {
        // The stream is not closed here; the caller's try closes the entry stream it wraps, and
        // Files.copy reads only the current entry.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Each jar's module-info, manifest and signature files would collide with the other
            // jars' copies in the one shared directory, so they are skipped.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            Path t = dest.resolve(n);
            Files.createDirectories(t.getParent());
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // OpenCV's Android loader calls System.loadLibrary("opencv_java4"): give it the openpnp native of this machine.
    static void copyOpenCvNative() throws IOException {
        Path lib = out.resolve("natives/libopencv_java4.so");
        // Once the file exists it is never refreshed.
        if (Files.exists(lib)) return;
        // Only aarch64 or arm64 select the ARMv8 folder; every other architecture takes x86_64,
        // always from the linux folder.
        String arch = System.getProperty("os.arch").matches("aarch64|arm64") ? "ARMv8" : "x86_64";
        Path jar = repo.resolve("org/openpnp/opencv/4.9.0-0/opencv-4.9.0-0.jar");
        try (ZipFile z = new ZipFile(jar.toFile())) {
            ZipEntry e = z.getEntry("nu/pattern/opencv/linux/" + arch + "/libopencv_java490.so");
            Files.createDirectories(lib.getParent());
            // The entry is stored under the name the loader asks for; if the entry is absent,
            // getEntry returns null and getInputStream fails.
            try (InputStream in = z.getInputStream(e)) { Files.copy(in, lib); }
        }
    }

    /**
     * Three phases share state: AARs are unpacked and compiled, the app is linked with stable ids
     * and checked against the checked-in R classes, then library R classes and the Robolectric
     * config are written.
     */
    static void linkResources(Map<String, Path> aars, Path manifest, Path testClasses) throws Exception {
        Path work = out.resolve("res-link");
        Files.createDirectories(work);
        List<String> libZips = new ArrayList<>();
        Map<String, Path> libRtxt = new LinkedHashMap<>();
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : aars.values()) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve("aar/" + name);
            // The .done marker caches each AAR's extraction and compile across runs; the app's
            // resources, by contrast, are recompiled on every run.
            if (!Files.exists(dir.resolve(".done"))) {
                try (ZipFile z = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(z.entries())) {
                        String n = e.getName();
                        if (e.isDirectory() || !(n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) continue;
                        Path t = dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
                Path res = dir.resolve("res");
                // An AAR whose res holds no regular file gets no res.zip, so it adds neither a -R
                // input nor a style source.
                if (Files.isDirectory(res) && hasFiles(res)) run("aapt2", "compile", "--dir", res.toString(), "-o", dir.resolve("res.zip").toString());
                Files.writeString(dir.resolve(".done"), "");
            }
            if (Files.exists(dir.resolve("res.zip"))) { libZips.add(dir.resolve("res.zip").toString()); resDirs.add(dir.resolve("res")); }
            Path rtxt = dir.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // merge keeps the first R.txt per package, which is the AAR whose file name sorts
                // first.
                if (m.find()) libRtxt.merge(m.group(1), rtxt, (a, b) -> a);
            }
        }
        Path appRes = base.resolve("src/main/res");
        // App resources are added last so their style declarations overwrite library ones of the
        // same underscored name in styleNames.
        resDirs.add(appRes);
        Path appZip = work.resolve("app.zip");
        Files.deleteIfExists(appZip);
        if (Files.isDirectory(appRes)) run("aapt2", "compile", "--dir", appRes.toString(), "-o", appZip.toString());

        // Stable ids: one line per int of the checked-in R classes.
        Map<String, String> styleNames = styleNames(resDirs);
        Map<String, Long> expected = new TreeMap<>();
        // Both classes fill one map keyed by type/name; a key present in both keeps the second
        // file's value.
        for (String r : new String[]{"src/main/java/com/elridor/social/R.java", "src/main/java/com/alipay/sdk/R.java"})
            parseRJava(Files.readString(base.resolve(r)), expected);
        StringBuilder ids = new StringBuilder();
        for (Map.Entry<String, Long> e : expected.entrySet()) {
            String[] tn = e.getKey().split("/");
            // R fields lose dots, so a field style/Theme_App is written back as Theme.App when a
            // values file declares that style; an unmatched name is kept as is.
            String name = tn[0].equals("style") ? styleNames.getOrDefault(tn[1], tn[1]) : tn[1];
            // Every id, including those of the second R class, is written under APP, as in
            // APP:type/name = 0x followed by the value in hex.
            ids.append(APP).append(':').append(tn[0]).append('/').append(name).append(" = 0x").append(Long.toHexString(e.getValue())).append('\n');
        }
        Path stable = work.resolve("stable-ids.txt");
        Files.writeString(stable, ids);

        Path apk = out.resolve("resources.ap_"), rtxt = work.resolve("R.txt");
        // --auto-add-overlay lets the -R inputs add new resources, -0 keeps .MP3 files
        // uncompressed, and the text symbols file is parsed below.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "--manifest", manifest.toString(),
                "-I", FRAMEWORK, "-0", ".MP3", "-o", apk.toString(), "--stable-ids", stable.toString(), "--output-text-symbols", rtxt.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (String z : libZips) { cmd.add("-R"); cmd.add(z); }
        // The app's zip is passed after the library zips, so its resources override library ones
        // with the same name.
        if (Files.exists(appZip)) { cmd.add("-R"); cmd.add(appZip.toString()); }
        run(cmd.toArray(new String[0]));

        // The linked table must give every checked-in R int its value.
        Map<String, Long> linked = new HashMap<>();
        Map<String, String> styleableLines = new HashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The split limit of 4 keeps an int[] value such as { 0x1, 0x2 } whole in p[3].
            String[] p = line.split(" ", 4);
            // Non-styleable ints are keyed type/name; every styleable line, int or int[], goes to
            // styleableLines keyed by name alone.
            if (p[0].equals("int") && !p[1].equals("styleable")) linked.put(p[1] + "/" + p[2], Long.decode(p[3]));
            else styleableLines.put(p[2], p[3]);
        }
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Long> e : expected.entrySet()) {
            Long v = linked.get(e.getKey());
            // Only ids the link produced are compared; a checked-in int absent from R.txt is not
            // reported.
            if (v != null && !v.equals(e.getValue())) wrong.add(e.getKey() + " linked 0x" + Long.toHexString(v) + ", R.java 0x" + Long.toHexString(e.getValue()));
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("linked ids differ from R.java:\n" + String.join("\n", wrong));

        // R classes of the library packages, with their own symbols at the linked values.
        Path gen = out.resolve("generated-sources/r");
        for (Map.Entry<String, Path> e : libRtxt.entrySet()) {
            String pkg = e.getKey();
            // These two packages use the checked-in R classes, so none is generated for them.
            if (pkg.equals(APP) || pkg.equals("com.alipay.sdk")) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String field;
                if (p[0].equals("int[]")) {
                    String v = styleableLines.get(p[2]);
                    if (v == null) continue;
                    // Arrays are copied verbatim from the app's R.txt; a library styleable the app
                    // link did not produce is dropped.
                    field = "public static int[] " + p[2] + " = " + v + ";";
                } else {
                    // String.valueOf of a missing Long gives "null", which the next line filters
                    // out along with missing styleables.
                    String v = p[1].equals("styleable") ? styleableLines.get(p[2]) : String.valueOf(linked.get(p[1] + "/" + p[2]));
                    if (v == null || v.equals("null")) continue;
                    field = "public static int " + p[2] + " = " + v + ";";
                }
                // TreeMap orders the nested type classes by name; fields keep the library R.txt
                // line order.
                types.computeIfAbsent(p[1], k -> new StringBuilder()).append("    ").append(field).append('\n');
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.append("}\n"));
        }

        // Placed under test-classes so the file is found on the test class path at the location
        // Robolectric reads.
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties p = new Properties();
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_custom_package", APP);
        // Properties.store escapes the path strings and still writes its timestamp comment line
        // even with a null comment.
        try (Writer w = Files.newBufferedWriter(cfg)) { p.store(w, null); }
        System.out.println("PrepareAndroid: linked " + linked.size() + " resources into " + apk);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (var s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Scans line by line: a class declaration sets the current type, and each int field after it
     * is stored as type/name; Long.decode takes both hex and decimal values, and styleable fields
     * are skipped.
     */
    static void parseRJava(String src, Map<String, Long> ints) {
        Pattern cls = Pattern.compile("class (\\w+)"), field = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        String type = "";
        for (String line : src.split("\n")) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            // Type and field must sit on separate lines, since a line matching class never records
            // a field.
            if (c.find()) type = c.group(1);
            else if (f.find() && !type.equals("styleable")) ints.put(type + "/" + f.group(1), Long.decode(f.group(2)));
        }
    }

    // R field names of styles use '_' where the resource's name has '.'.
    static Map<String, String> styleNames(List<Path> resDirs) throws IOException {
        Map<String, String> m = new HashMap<>();
        Pattern p = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
        for (Path res : resDirs) {
            if (!Files.isDirectory(res)) continue;
            try (var s = Files.walk(res)) {
                // Only .xml files directly inside a values or values-qualifier directory are read.
                for (Path f : (Iterable<Path>) s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml"))::iterator) {
                    Matcher mm = p.matcher(Files.readString(f));
                    while (mm.find()) m.put(mm.group(1).replace('.', '_'), mm.group(1));
                }
            }
        }
        return m;
    }

    static void run(String... cmd) throws Exception {
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        // IO is inherited so aapt2's messages appear in the build log; on a non-zero exit the
        // command, cut to 300 characters, is put in the exception.
        if (pr.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd).substring(0, Math.min(300, String.join(" ", cmd).length())));
    }
}
