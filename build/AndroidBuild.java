// The Android part of the Maven build, run by antrun as `java build/AndroidBuild.java <target> <framework-res.apk>`:
// 1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test);
// 2. merges src/main/res with every main AAR's res into target/merged-res in a form that aapt v1 reads;
// 3. runs aapt: the resource apk that Robolectric reads, and the R classes of the app and the libraries;
// 4. writes Robolectric's test_config.properties. Each part is skipped while its inputs are unchanged.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every method is static and main calls them in the header's order. merge and the two
 * private-reference checks read publicFramework, which main fills just before merging, so calling
 * them on their own fails on a null set.
 */
public class AndroidBuild {
    static final Path RES = Paths.get("src/main/res"), MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final String APP_PACKAGE = "qwf.ammarptn.com.qwf";
    static final Pattern ANDROID_REF = Pattern.compile("[@?]\\*?android:(?:(\\w+)/)?([\\w.]+)");
    /**
     * Holds "type/name" entries such as "attr/textColor", one for each framework resource flagged
     * public. Only runs that rebuild resources fill it.
     */
    static Set<String> publicFramework;

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path mainAars = target.resolve("aars/main"), testAars = target.resolve("aars/test");
        // One marker covers both AAR folders, so a change in either unpacks both again. The marker
        // is written only after both unpacks succeed, so an exception leaves the step to run on
        // the next build.
        if (changed(target.resolve("unpack.marker"), List.of(mainAars, testAars))) {
            unpack(mainAars, target.resolve("classes"));
            unpack(testAars, target.resolve("test-classes"));
            mark(target.resolve("unpack.marker"), List.of(mainAars, testAars));
        }
        Path apk = target.resolve("resources.ap_");
        List<Path> resInputs = List.of(mainAars, RES, MANIFEST, Paths.get("src/main/assets"));
        // Also rebuilds when the resource apk is missing, even if the signature matches. The
        // config written at the end points at that file either way.
        if (changed(target.resolve("res.marker"), resInputs) || !Files.exists(apk)) {
            publicFramework = publicResources(Paths.get(args[1]));
            Path merged = target.resolve("merged-res");
            // merge copies with Files.copy, which throws FileAlreadyExistsException when the
            // target exists, so the merged tree must start empty. Clearing it also drops files of
            // AARs that were removed.
            deleteTree(merged);
            // The app's res comes first and AAR res folders follow in sorted file-name order.
            // merge keeps the first definition of each file or value, so the app overrides its
            // libraries.
            List<Path> resDirs = new ArrayList<>(List.of(RES));
            Set<String> packages = new TreeSet<>();
            for (Path aar : list(mainAars)) {
                Path dir = target.resolve("aar-res").resolve(aar.getFileName().toString());
                // extractRes also copies without replacing, so each AAR's folder is cleared first.
                deleteTree(dir);
                String pkg = extractRes(aar, dir);
                // Gathers library packages for --extra-packages, sorted and without duplicates.
                // The app package is left out because --custom-package already names it. An AAR
                // whose manifest yields no package adds none.
                if (pkg != null && !pkg.equals(APP_PACKAGE)) packages.add(pkg);
                // An AAR without res still contributes its package, but no folder to merge.
                if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            }
            merge(resDirs, merged);
            Path rDir = target.resolve("generated-sources/r");
            // Cleared so that R classes of libraries no longer present do not remain.
            deleteTree(rDir);
            Files.createDirectories(rDir);
            // Deleted first, so the existence check after aapt proves this run wrote the apk.
            Files.deleteIfExists(apk);
            // -m puts the R classes in package directories under -J. --non-constant-id makes the
            // ids non-final fields. --extra-packages takes the library packages joined by colons,
            // e.g. "androidx.activity:androidx.core".
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "--non-constant-id", "-M", MANIFEST.toString(), "-I", args[1], "-S", merged.toString(),
                    "--custom-package", APP_PACKAGE, "--extra-packages", String.join(":", packages),
                    "-J", rDir.toString(), "-F", apk.toString()));
            if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
            // stderr is merged into stdout and read to the end before waitFor, so a large output
            // cannot fill the pipe and stall aapt. The text is printed only on failure.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // A non-zero exit and a clean exit without an apk both count as failure. The res
            // marker is then not written, so the next build retries.
            if (p.waitFor() != 0 || !Files.exists(apk)) {
                System.err.println(out);
                throw new IllegalStateException("aapt failed");
            }
            // The committed R classes stay the compiled ones.
            try (Stream<Path> s = Files.walk(rDir)) {
                // A generated file is deleted when the same relative path exists under
                // src/main/java. For example, generated-sources/r/qwf/ammarptn/com/qwf/R.java goes
                // when src/main/java/qwf/ammarptn/com/qwf/R.java exists, so the compiler never
                // sees two declarations of one class.
                for (Path r : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (Files.exists(Paths.get("src/main/java").resolve(rDir.relativize(r)))) Files.delete(r);
                }
            }
            mark(target.resolve("res.marker"), resInputs);
        }
        // Rewritten on every run, even when both steps were skipped. Absolute paths keep it
        // independent of the test's working directory, and Robolectric finds it on the test
        // classpath under com/android/tools.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + MANIFEST.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---- inputs unchanged? ----
    static String signature(List<Path> inputs) throws IOException {
        // Builds one line per regular file, "path size mtime-in-millis". Inputs follow list order,
        // and files are sorted by path inside each input. Adding, removing, resizing or touching a
        // file changes the text. A missing input adds nothing, so it reads the same as an empty
        // folder.
        StringBuilder sb = new StringBuilder();
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    sb.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    static boolean changed(Path marker, List<Path> inputs) throws IOException {
        // Compares the text exactly; a missing marker counts as changed, so a clean target runs
        // every step.
        return !Files.exists(marker) || !Files.readString(marker).equals(signature(inputs));
    }

    static void mark(Path marker, List<Path> inputs) throws IOException {
        Files.writeString(marker, signature(inputs));
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder yields no AARs. The sorted result fixes the order of unpacking and of
        // res folders in merge.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    // ---- classes ----
    static void unpack(Path aars, Path out) throws IOException {
        // META-INF/services files from every jar are collected by path and written once at the
        // end, so providers from different jars are concatenated rather than replaced. Every other
        // entry is written as it is read, so a class present in two jars ends up as the copy from
        // the jar read last.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : list(aars)) {
            String name = aar.getFileName().toString().replace(".aar", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    // Only classes.jar and jars directly inside libs/ are read; a deeper jar such
                    // as libs/x/y.jar is skipped.
                    if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar")) {
                        // The inner jar is streamed straight out of the AAR without being written
                        // to disk.
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                String n = c.getName();
                                // Directories come from their files' parents. The source jars'
                                // manifest and their .SF, .RSA and .DSA signature files are not
                                // copied.
                                if (c.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                                byte[] bytes = jar.readAllBytes();
                                if (n.startsWith("META-INF/services/")) {
                                    // A newline after each file's text keeps one file's last line
                                    // from running into the next file's first line.
                                    services.computeIfAbsent(n, k -> new StringBuilder())
                                            .append(new String(bytes, StandardCharsets.UTF_8)).append('\n');
                                    continue;
                                }
                                // substring(9) drops "META-INF/". In foo-1.0.aar,
                                // META-INF/core.kotlin_module becomes
                                // META-INF/foo-1.0-core.kotlin_module, so module files of
                                // different AARs do not overwrite each other.
                                if (n.matches("META-INF/[^/]+\\.kotlin_module")) n = "META-INF/" + name + "-" + n.substring(9);
                                Path dest = out.resolve(n);
                                Files.createDirectories(dest.getParent());
                                Files.write(dest, bytes);
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, StringBuilder> s : services.entrySet()) {
            Path dest = out.resolve(s.getKey());
            Files.createDirectories(dest.getParent());
            Files.writeString(dest, s.getValue());
        }
    }

    /** Extracts an AAR's res/ into dir and returns the package its manifest names. */
    static String extractRes(Path aar, Path dir) throws IOException {
        // The manifest is scanned as text for its first package="..." attribute. pkg stays null
        // when there is no such attribute or no manifest.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                if (e.getName().equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (e.getName().startsWith("res/")) {
                    Path dest = dir.resolve(e.getName());
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(e)) {
                        Files.copy(in, dest);
                    }
                }
            }
        }
        return pkg;
    }

    // ---- resources ----
    static Set<String> publicResources(Path frameworkRes) throws Exception {
        // Keeps "type/name" for each dump line whose flags include the public bit 0x40000000. For
        // example, "spec resource 0x... android:attr/theme: flags=0x40000000" adds "attr/theme".
        // Lines of any other shape are ignored.
        Set<String> names = new HashSet<>();
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/([\\w.]+): flags=0x(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) names.add(m.group(1) + "/" + m.group(2));
            }
        }
        // Waits only after the output is fully read. If the dump lists nothing, every android:
        // reference counts as private in merge.
        p.waitFor();
        return names;
    }

    /** True when text names an android: resource that the framework apk does not make public. */
    static boolean privateAndroidRef(String text) {
        Matcher m = ANDROID_REF.matcher(text);
        while (m.find()) {
            // An explicit @*android: reference counts as private without a lookup.
            if (m.group(0).contains("*")) return true;
            // A reference without a type, like ?android:textColorPrimary, is looked up as
            // "attr/textColorPrimary". The first private match ends the scan with true.
            String type = m.group(1) == null ? "attr" : m.group(1);
            if (!publicFramework.contains(type + "/" + m.group(2))) return true;
        }
        return false;
    }

    static boolean privateAndroidAttr(String name) {
        // Only names with the android: prefix can be private. substring(8) drops that prefix, so
        // "android:textColor" is looked up as "attr/textColor".
        return name.startsWith("android:") && !publicFramework.contains("attr/" + name.substring(8));
    }

    /**
     * Walks resDirs in order and each one's sub-folders in sorted order. Children of values* files
     * are merged into one document per qualifier, written at the end as values.xml. Other files
     * are copied under their qualifier and name. seen is shared with mergeValue: file keys look
     * like "layout/main.xml" and value keys like "values|string|app_name", so the two never
     * collide. attrs maps each attr name to its first definition across all folders and
     * qualifiers.
     */
    static void merge(List<Path> resDirs, Path out) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Map<String, Document> valueDocs = new TreeMap<>();
        Set<String> seen = new HashSet<>();
        Map<String, Element> attrs = new HashMap<>();
        for (Path res : resDirs) {
            // Only the app's own folder matches, by path equality with RES; mergeValue keeps
            // <public> entries from it alone.
            boolean app = res.equals(RES);
            List<Path> dirs;
            try (Stream<Path> s = Files.list(res)) {
                dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
            }
            for (Path dir : dirs) {
                String qualifier = dir.getFileName().toString();
                List<Path> files;
                try (Stream<Path> s = Files.list(dir)) {
                    files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
                }
                for (Path file : files) {
                    if (qualifier.startsWith("values")) {
                        Document src = db.parse(file.toFile());
                        // One merged document per values qualifier, such as values and values-v21.
                        // Each is created with an empty resources root on first use and written in
                        // qualifier order.
                        Document doc = valueDocs.computeIfAbsent(qualifier, q -> {
                            Document d = db.newDocument();
                            d.appendChild(d.createElement("resources"));
                            return d;
                        });
                        Element root = doc.getDocumentElement();
                        NamedNodeMap rootAttrs = src.getDocumentElement().getAttributes();
                        // A source root's xmlns declarations are copied to the merged root only
                        // when that prefix is not yet bound, so the first file to bind a prefix
                        // wins.
                        for (int i = 0; i < rootAttrs.getLength(); i++) {
                            Attr a = (Attr) rootAttrs.item(i);
                            if (a.getName().startsWith("xmlns:") && !root.hasAttribute(a.getName())) root.setAttribute(a.getName(), a.getValue());
                        }
                        // Only element children are merged; comments and text between them are
                        // dropped.
                        for (Node n = src.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                            if (n instanceof Element) mergeValue((Element) n, qualifier, app, doc, seen, attrs);
                        }
                    } else {
                        String key = qualifier + "/" + file.getFileName();
                        // The key is recorded before the checks below, so a file dropped there
                        // still hides a same-named file from a later folder.
                        if (!seen.add(key)) continue;
                        if (file.toString().endsWith(".xml")) {
                            String text = Files.readString(file);
                            // An XML file is dropped whole when it references a non-public
                            // framework resource or sets an android: attribute the framework does
                            // not make public; android:foo= is checked as "attr/foo". Non-XML
                            // files such as images are copied unchanged.
                            if (privateAndroidRef(text)) continue;
                            Matcher m = Pattern.compile("android:([\\w]+)\\s*=").matcher(text);
                            boolean bad = false;
                            while (m.find()) bad |= !publicFramework.contains("attr/" + m.group(1));
                            if (bad) continue;
                        }
                        Path dest = out.resolve(key);
                        Files.createDirectories(dest.getParent());
                        Files.copy(file, dest);
                    }
                }
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        for (Map.Entry<String, Document> e : valueDocs.entrySet()) {
            Path dest = out.resolve(e.getKey()).resolve("values.xml");
            Files.createDirectories(dest.getParent());
            t.transform(new DOMSource(e.getValue()), new StreamResult(dest.toFile()));
        }
    }

    /**
     * Adds one element of a values file to the merged document, unless an earlier file already
     * defined the same qualifier, type and name. Tags in the first case list are dropped. <public>
     * is taken only from the app folder and is never deduplicated.
     */
    static void mergeValue(Element el, String qualifier, boolean app, Document doc, Set<String> seen, Map<String, Element> attrs) {
        String tag = el.getTagName(), name = el.getAttribute("name");
        switch (tag) {
            case "eat-comment": case "overlayable": case "macro": case "staging-public-group": case "staging-public-group-final":
                return;
            case "public":
                if (!app) return;
                break;
        }
        Element copy = (Element) doc.importNode(el, true);
        // <id name="x"/> is rebuilt as <item type="id" name="x"/>; any content of the original is
        // not carried over.
        if (tag.equals("id")) {
            copy = doc.createElement("item");
            copy.setAttribute("type", "id");
            copy.setAttribute("name", name);
        }
        String type = tag.equals("item") ? el.getAttribute("type") : tag.equals("id") ? "id" : tag;
        // All array kinds share the type "array", so a string-array and an integer-array of the
        // same name clash. For example, string-array "planets" in values has the key
        // "values|array|planets".
        if (tag.endsWith("array")) type = "array";
        // The first definition wins. The key is recorded before the checks below, so a definition
        // they drop still hides later ones of the same name.
        if (!tag.equals("public") && !seen.add(qualifier + "|" + type + "|" + name)) return;
        if (tag.equals("style")) {
            // children returns a separate list, so removing items from copy during the loop skips
            // none. An item is removed when it names a non-public android attribute or its value
            // references a non-public framework resource.
            for (Element item : children(copy)) {
                if (privateAndroidAttr(item.getAttribute("name")) || privateAndroidRef(item.getTextContent())) copy.removeChild(item);
            }
            // A style whose parent is a non-public framework style is dropped entirely.
            if (privateAndroidRef(copy.getAttribute("parent"))) return;
        } else if (tag.equals("declare-styleable")) {
            for (Element a : children(copy)) {
                String n = a.getAttribute("name");
                if (privateAndroidAttr(n)) copy.removeChild(a);
                else if (!n.startsWith("android:") && (a.hasAttribute("format") || !children(a).isEmpty())) {
                    if (attrs.containsKey(n)) {
                        unite(attrs.get(n), a);
                        a.removeAttribute("format");
                        for (Element c : children(a)) a.removeChild(c);
                    } else {
                        attrs.put(n, a);
                    }
                }
            }
        } else if (tag.equals("attr")) {
            // Top-level attrs share the attrs map with styleable attrs. A repeat is merged into
            // the first definition and is not appended.
            if (attrs.containsKey(name)) {
                unite(attrs.get(name), copy);
                return;
            }
            attrs.put(name, copy);
        } else if (privateAndroidRef(copy.getTextContent())) {
            return;
        }
        doc.getDocumentElement().appendChild(copy);
    }

    /** Gives the first definition of an attr the formats and enum/flag values of a later one. */
    static void unite(Element first, Element later) {
        // Formats are joined in first-seen order without repeats, so "color" with
        // "reference|color" gives "color|reference". Blank parts are skipped. With no formats at
        // all, the attribute is left as it was.
        Set<String> formats = new LinkedHashSet<>();
        for (String f : (first.getAttribute("format") + "|" + later.getAttribute("format")).split("\\|")) {
            if (!f.isBlank()) formats.add(f.trim());
        }
        if (!formats.isEmpty()) first.setAttribute("format", String.join("|", formats));
        Set<String> values = children(first).stream().map(c -> c.getAttribute("name")).collect(Collectors.toSet());
        for (Element c : children(later)) {
            // A later value is copied only when its name is new and the first definition has no
            // values yet or its first value has the same tag (enum or flag).
            if (values.add(c.getAttribute("name")) && (children(first).isEmpty() || children(first).get(0).getTagName().equals(c.getTagName()))) {
                first.appendChild(first.getOwnerDocument().importNode(c, true));
            }
        }
    }

    static List<Element> children(Element e) {
        List<Element> list = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) list.add((Element) n);
        return list;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes each file before its folder; a missing folder is left
            // alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
