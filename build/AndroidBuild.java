/*
 * Turns the project's sources, res and AARs into compile inputs plus a resource APK. main sets the
 * static paths, then copies the Java sources, unpacks every AAR and builds a placeholder framework
 * APK. It then merges the manifests and stages the app's res, and one aapt package call writes
 * resources.apk, R.java and R.txt. Later steps read that output, so the order in main matters. The
 * navigation alias is appended to the fresh R.java, and library R classes take their values from
 * the app's R.txt. Unpacked AARs and the extras APK stay cached in the work directory.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * The Android part of the Maven build, JDK only: stages the sources that compile, unpacks the library
 * AARs, merges the manifests, runs Debian's aapt for com.galvitix.android.R and writes the library R
 * classes and Robolectric's test_config.properties.
 * Args: basedir buildDir android-all.jar excludes(whitespace or comma separated, relative to src/main/java)
 */
public class AndroidBuild {
    /**
     * Used as aapt's custom package and Robolectric's, to find the R.java that gets the navigation
     * alias, to replace ${applicationId} in the merged manifest, and to skip the one library
     * package that needs no R class here.
     */
    static final String APP = "com.galvitix.android";
    /**
     * Every android: attribute lookup uses this URI, which only matches because parse is
     * namespace-aware.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The host's framework resource table: the first -I include of the app build, and dumped once
     * to learn which framework resources and type ids already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set only by main before any other step; every helper resolves its paths against these, so
     * helpers cannot run on their own.
     */
    static Path base, out, work;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]);
        out = Paths.get(a[1]);
        work = out.resolve("android");
        Files.createDirectories(work);
        // The exclude list is optional; with three arguments the empty string gives an empty set
        // and every file is copied.
        stageSources(a.length > 3 ? a[3] : "");
        // Both lists are read from files already in the work directory. Only the test list is
        // unpacked, so a main AAR must appear there too; membership in the main list picks where
        // its jars go and whether its res and manifest join the build.
        List<Path> main = aarList("aars-main.txt"), all = aarList("aars-test.txt");
        List<Aar> aars = new ArrayList<>();
        for (Path p : all) aars.add(unpack(p, main.contains(p) ? out.resolve("classes") : out.resolve("test-classes")));
        List<Aar> mainAars = aars.stream().filter(x -> main.contains(x.file)).collect(Collectors.toList());
        Path extras = frameworkExtras(Paths.get(a[2]));
        Path manifest = mergeManifests(mainAars);
        Path appRes = stageAppRes();
        Path apk = work.resolve("resources.apk"), rDir = out.resolve("generated-sources/r");
        // --auto-add-overlay lets the library res directories added below bring in resources the
        // app's res does not define, instead of failing on them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", extras.toString(), "-S", appRes.toString()));
        for (Aar x : mainAars) if (Files.isDirectory(x.res)) { cmd.add("-S"); cmd.add(x.res.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Cleared first so R classes of libraries that left the build do not survive from an
        // earlier run.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m creates package directories under rDir, and --output-text-symbols writes R.txt into
        // work, where readSymbols reads it next.
        cmd.addAll(List.of("-F", apk.toString(), "-m", "-J", rDir.toString(), "--output-text-symbols", work.toString()));
        run(cmd, null);
        Map<String, String> symbols = readSymbols(work.resolve("R.txt"));
        // Must follow aapt, since it appends to the R.java aapt just wrote.
        aliasNavigation(rDir.resolve(APP.replace('.', '/') + "/R.java"));
        libraryRClasses(mainAars, symbols, rDir);
        Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP + "\n");
    }

    // ---- sources: src/main/java minus the exclude list
    static void stageSources(String excludes) throws IOException {
        // Splits on any run of whitespace or commas and drops the empty token a leading separator
        // leaves: "a/B.java, c/D.kt" gives two entries. Entries must equal the path relative to
        // src/main/java exactly, with the platform's separator.
        Set<String> ex = Arrays.stream(excludes.split("[\\s,]+")).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        Path src = base.resolve("src/main/java"), dst = out.resolve("staged-src");
        // Cleared first so sources deleted or newly excluded since the last run are not compiled.
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString();
                if (ex.contains(rel)) continue;
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static List<Path> aarList(String name) throws IOException {
        // One line of paths joined with the platform path separator; empty pieces are skipped, so
        // an empty file gives an empty list.
        String s = Files.readString(work.resolve(name)).trim();
        List<Path> r = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) if (!p.isEmpty()) r.add(Paths.get(p));
        return r;
    }

    // ---- AARs
    static class Aar { Path file, dir, res; String pkg; }

    /**
     * Jars are expanded straight into the given class output, while res, the manifest and R.txt go
     * to work/aars/<name>. The package is read from the manifest on every call, cached or not.
     */
    static Aar unpack(Path aar, Path classes) throws Exception {
        Aar x = new Aar();
        x.file = aar;
        // Named after the archive's file name, so two AARs with the same file name share one
        // directory.
        x.dir = work.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
        x.res = x.dir.resolve("res");
        Path done = x.dir.resolve(".done");
        if (!Files.exists(done) || !Files.exists(classes.resolve(".aar-" + aar.getFileName()))) {
            deleteTree(x.dir);
            Files.createDirectories(x.dir);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // classes.jar and every jar under libs/ are merged into the class output;
                    // other entries are kept only if they are res, the manifest or R.txt.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unzipJar(in, classes); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = x.dir.resolve(n);
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // Runs only on a fresh unpack, so the in-place rewrites are never applied twice.
            if (Files.isDirectory(x.res)) rewriteRes(x.res);
            Files.createDirectories(classes);
            // Markers are written last, so an unpack that failed midway is redone on the next run.
            Files.writeString(classes.resolve(".aar-" + aar.getFileName()), "");
            Files.writeString(done, "");
        }
        // Every AAR must carry an AndroidManifest.xml; if the file is missing, parse throws.
        x.pkg = parse(x.dir.resolve("AndroidManifest.xml")).getDocumentElement().getAttribute("package");
        return x;
    }

    static void unzipJar(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // META-INF entries are dropped except *.kotlin_module files. Because of
            // REPLACE_EXISTING, a class found in several jars ends up as the copy expanded last.
            if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module"))) continue;
            Path t = to.resolve(e.getName());
            Files.createDirectories(t.getParent());
            Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** What Debian's aapt (v1) cannot read in newer resources. */
    static void rewriteRes(Path res) throws IOException {
        // First pass collects the macros from every values* folder in the tree, so a file may use
        // a macro defined in a file read after it. The second pass rewrites each XML file and
        // writes it back only if it changed.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path p : files) {
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern styleable = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
        for (Path p : files) {
            String s = Files.readString(p), o = s;
            if (p.getParent().getFileName().toString().startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                // <id name="x"/> and an empty <id></id> become <item type="id" name="x"/>, and a
                // percent dimen such as 50% becomes an <item type="dimen">; other dimens are
                // untouched.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                Matcher m = styleable.matcher(s);
                StringBuilder b = new StringBuilder();
                // quoteReplacement keeps any $ or backslash in the styleable from being read as a
                // group reference.
                while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(
                        stripFormat(m.group())));
                m.appendTail(b);
                s = b.toString();
            } else {
                // Outside values, every @id/ reference becomes @+id/, so an id that is only
                // referenced still gets declared.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // A reference is replaced only when followed by a closing quote or enclosed by > and
            // <, so with macros m and m2, @macro/m" never matches inside @macro/m2".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                    .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    static String stripFormat(String styleable) {
        // Matches opening attr tags whose name starts with android: and removes their format
        // attributes. <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>; attrs in other namespaces keep their format.
        Matcher m = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(styleable);
        StringBuilder b = new StringBuilder();
        while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        m.appendTail(b);
        return b.toString();
    }

    // ---- framework resources newer than Debian's framework-res.apk (API 29), as placeholders with their real ids
    static Path frameworkExtras(Path androidAll) throws Exception {
        Path apk = work.resolve("framework-extras.apk");
        // An existing APK is reused as is; it is rebuilt only after being deleted.
        if (Files.exists(apk)) return apk;
        Set<String> have = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        // A dump line like spec resource 0x01070012 android:string/ok adds string/ok to have and
        // maps string to type id 0x07; only package 0x01 lines match.
        Pattern spec = Pattern.compile("spec resource 0x01([0-9a-f]{2})[0-9a-f]{4} android:([a-z]+)/([^:\\s]+)");
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK), null).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) { have.add(m.group(2) + "/" + m.group(3)); typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16)); }
        }
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        // A null parent loader limits the lookup to android-all.jar alone.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "style", "string", "id", "integer", "bool", "drawable")) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                for (Field f : c.getFields()) {
                    if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                    // Style fields spell dots as underscores, so Theme_Material names the resource
                    // Theme.Material; both spellings are checked against the dump.
                    String name = f.getName(), resName = type.equals("style") ? name.replace('_', '.') : name;
                    if (have.contains(type + "/" + resName) || have.contains(type + "/" + name)) continue;
                    int id = f.getInt(null);
                    Integer t = typeIds.get(type);
                    // Kept only when the dump knows the type and the field's type byte agrees. Id
                    // 0x01070012 gives (id >> 16) & 0xff = 0x07, which must equal the dumped type
                    // id for string, so each placeholder can sit at its real id.
                    if (t == null || ((id >> 16) & 0xff) != t) continue;
                    // Placeholder values only need to parse; integer and bool are the last types
                    // listed, so default covers bool alone.
                    values.append(switch (type) {
                        case "attr" -> "<attr name=\"" + name + "\"/>";
                        case "color", "drawable" -> "<" + type + " name=\"" + name + "\">#00000000</" + type + ">";
                        case "dimen" -> "<dimen name=\"" + name + "\">0dp</dimen>";
                        case "style" -> "<style name=\"" + resName + "\" parent=\"\"/>";
                        case "string" -> "<string name=\"" + name + "\"></string>";
                        case "id" -> "<item type=\"id\" name=\"" + name + "\"/>";
                        case "integer" -> "<integer name=\"" + name + "\">0</integer>";
                        default -> "<bool name=\"" + name + "\">false</bool>";
                    }).append('\n');
                    // Pins every placeholder to its id from android-all.jar, written as eight hex
                    // digits.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, resName, id));
                }
            }
        }
        Path dir = work.resolve("framework-extras");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // -x makes aapt assign non-application ids, which the 0x01 ids pinned in public.xml need.
        run(List.of("aapt", "package", "-x", "-f", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
        return apk;
    }

    // ---- manifest: the app's plus each library's permissions, queries and components
    static Path mergeManifests(List<Aar> aars) throws Exception {
        Document app = parse(base.resolve("src/main/AndroidManifest.xml"));
        // The app manifest must contain an application element; library entries are merged into
        // the first one.
        Element root = app.getDocumentElement(), appEl = (Element) root.getElementsByTagName("application").item(0);
        Map<String, Element> byName = new HashMap<>();
        Set<String> perms = new HashSet<>();
        for (Element e : children(root)) if (e.getTagName().equals("uses-permission")) perms.add(e.getAttributeNS(ANDROID_NS, "name"));
        // App entries are indexed by tag and android:name, e.g. activity:a.b.Main, with names
        // taken as written.
        for (Element e : children(appEl)) byName.put(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"), e);
        for (Aar x : aars) {
            Element lib = parse(x.dir.resolve("AndroidManifest.xml")).getDocumentElement();
            for (Element e : children(lib)) {
                switch (e.getTagName()) {
                    case "uses-permission" -> {
                        // Permissions are deduplicated by name and inserted before application;
                        // queries blocks are copied every time, never merged.
                        if (perms.add(e.getAttributeNS(ANDROID_NS, "name"))) root.insertBefore(app.importNode(e, true), appEl);
                    }
                    case "queries" -> root.insertBefore(app.importNode(e, true), appEl);
                    case "application" -> {
                        for (Element c : children(e)) {
                            String name = c.getAttributeNS(ANDROID_NS, "name");
                            // A relative library name is expanded with the library's package, so
                            // .Foo in a.b becomes a.b.Foo and can match a fully named entry.
                            if (name.startsWith(".")) c.setAttributeNS(ANDROID_NS, "android:name", x.pkg + name);
                            String key = c.getTagName() + ":" + c.getAttributeNS(ANDROID_NS, "name");
                            Element old = byName.get(key);
                            // A new tag and name is appended and indexed, so a later library can
                            // extend it. For a known one, only the library element's children are
                            // appended, such as intent-filter or meta-data, and its attributes are
                            // dropped.
                            if (old == null) byName.put(key, (Element) appEl.appendChild(app.importNode(c, true)));
                            else for (Element cc : children(c)) old.appendChild(app.importNode(cc, true));
                        }
                    }
                    default -> { }
                }
            }
        }
        StringWriter w = new StringWriter();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(w));
        Path p = work.resolve("AndroidManifest.xml");
        // ${applicationId} is replaced as text after serializing, in attributes and text alike.
        Files.writeString(p, w.toString().replace("${applicationId}", APP));
        return p;
    }

    // ---- the app's res, with navigation/ staged as xml/ (aapt v1 has no navigation type)
    static Path stageAppRes() throws IOException {
        Path src = base.resolve("src/main/res"), dst = work.resolve("app-res");
        deleteTree(dst);
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replaceFirst("^navigation", "xml");
                Path t = dst.resolve(rel);
                Files.createDirectories(t.getParent());
                // @navigation/ references in XML files are redirected to @xml/; other files are
                // copied byte for byte.
                if (p.toString().endsWith(".xml")) Files.writeString(t, Files.readString(p).replace("@navigation/", "@xml/"));
                else Files.copy(p, t);
            }
        }
        rewriteRes(dst);
        return dst;
    }

    /**
     * Appends a nested navigation class whose fields alias the xml ids, so R.navigation.main
     * equals R.xml.main. It splices before the file's last closing brace, which must close class
     * R. With no navigation folder, the class is added empty.
     */
    static void aliasNavigation(Path rJava) throws IOException {
        Path nav = base.resolve("src/main/res/navigation");
        StringBuilder b = new StringBuilder("    public static final class navigation {\n");
        if (Files.isDirectory(nav)) try (Stream<Path> s = Files.list(nav)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String n = p.getFileName().toString().replaceAll("\\.xml$", "");
                b.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
            }
        }
        String r = Files.readString(rJava);
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + b + "    }\n}\n");
    }

    // ---- R.txt lines: "int type name value" / "int[] styleable name { ... }"
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        // Keys are type and name; values are Java type and value. int string app_name 0x7f0e001b
        // gives "string app_name" -> "int 0x7f0e001b", and a styleable line keeps its brace list.
        // Lines with fewer than four fields are skipped.
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    /**
     * One R class per library package, holding only symbols that the library's R.txt lists and the
     * app's R.txt also has. Values come from the app's file, so library code sees the final ids.
     * The sorted maps keep the output stable and merge AARs that share a package.
     */
    static void libraryRClasses(List<Aar> aars, Map<String, String> app, Path rDir) throws IOException {
        Map<String, Map<String, TreeSet<String>>> byPkg = new TreeMap<>();
        for (Aar x : aars) {
            Path rTxt = x.dir.resolve("R.txt");
            // AARs without R.txt are skipped, and so is the app's own package, whose R.java aapt
            // already wrote.
            if (!Files.exists(rTxt) || x.pkg.equals(APP)) continue;
            Map<String, TreeSet<String>> types = byPkg.computeIfAbsent(x.pkg, k -> new TreeMap<>());
            for (String key : readSymbols(rTxt).keySet()) {
                if (!app.containsKey(key)) continue;
                String[] tn = key.split(" ");
                types.computeIfAbsent(tn[0], k -> new TreeSet<>()).add(tn[1]);
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> e : byPkg.entrySet()) {
            // A package with no symbols in common with the app gets no R.java.
            if (e.getValue().isEmpty()) continue;
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : e.getValue().entrySet()) {
                b.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (String n : t.getValue()) {
                    String[] v = app.get(t.getKey() + " " + n).split(" ", 2);
                    // Fields are static but not final; their Java type, int or int[], comes from
                    // the app's line.
                    b.append("        public static ").append(v[0]).append(' ').append(n).append(" = ")
                            .append(v[1]).append(";\n");
                }
                b.append("    }\n");
            }
            Path f = rDir.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, b + "}\n");
        }
    }

    // ---- helpers
    static Document parse(Path p) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(p.toFile());
    }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        // Only element children are returned; text, comments and whitespace are skipped.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static String run(List<String> cmd, Path dir) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        Process p = pb.start();
        // stderr is merged into stdout and read to the end before waiting, so a full pipe cannot
        // stall the process.
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            // On a non-zero exit the output is printed without lines containing the two listed
            // phrases. The exception names only the first two words, e.g. failed: aapt package.
            System.err.println(s.lines().filter(l -> !l.contains("Package not found") && !l.contains("entryCount"))
                    .collect(Collectors.joining("\n")));
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return s;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts deeper paths first, so files go before their directories; a failed
        // delete is ignored and a missing path is a no-op.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
