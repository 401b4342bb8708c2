/*
 * Turns Maven's resolved AAR list into what a plain JVM build needs. main parses target/aars.txt
 * with AAR_LINE, hashes those entries and the source inputs with stamp, and returns early when the
 * hash matches the last run. Otherwise it unpacks every AAR and gathers macros and percentage
 * dimens from all of them before rewrite edits any, since one library's res may use another's
 * macro. The app's res is copied so writePublic can add public.xml without touching src, and then
 * aapt runs. The stamp file is written only after aapt and the Robolectric config succeed, so a
 * failed run is redone next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a source file in generate-sources:
 * puts the classes of each AAR that Maven resolved (target/aars.txt) on the class path,
 * copies the AARs' res (rewritten where aapt1 rejects it), runs aapt to make R and the
 * resource table, and writes Robolectric's test_config.properties.
 * Skips itself when its inputs are unchanged.
 *
 * Usage: java tools/AndroidBuild.java <target dir> <framework-res.apk>
 */
public class AndroidBuild {
    static final String PACKAGE = "com.valroto.foxapp.two";
    /**
     * Groups are group, artifact, version, scope and .aar path; text after whitespace past the
     * path is dropped. For "  g:lib:aar:1.0:test:/m2/lib.aar" main stores {g, lib, 1.0, test,
     * /m2/lib.aar}; lines of another shape, such as jar dependencies, do not match and are
     * skipped.
     */
    static final Pattern AAR_LINE = Pattern.compile("^\\s*([^:\\s]+):([^:\\s]+):aar:([^:\\s]+):([a-z]+):(.+?\\.aar)(\\s.*)?$");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path framework = Paths.get(args[1]);
        // Paths such as src/main are resolved against the working directory, so the tool must be
        // started from the project root.
        Path root = Paths.get("").toAbsolutePath();
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path appRes = root.resolve("src/main/res");
        Path assets = root.resolve("src/main/assets");

        List<String[]> aars = new ArrayList<>();
        for (String line : Files.readAllLines(target.resolve("aars.txt"))) {
            Matcher m = AAR_LINE.matcher(line);
            if (m.matches()) aars.add(new String[]{m.group(1), m.group(2), m.group(3), m.group(4), m.group(5)});
        }

        Path firstR = root.resolve("src/main/java/com/valroto/foxcloud");
        // The tool's own source and the three first-commit R files are hashed too, so changing the
        // code or the pinned ids forces a rebuild.
        String stamp = stamp(aars, manifest, appRes, assets, root.resolve("tools/AndroidBuild.java"),
                firstR.resolve("R.java"), firstR.resolve("R$style.java"), firstR.resolve("R$xml.java"));
        Path stampFile = target.resolve("android-build.stamp");
        Path apk = target.resolve("resources.ap_");
        // The class-file check covers target/classes having been emptied while the stamp and
        // resources.ap_ survived; with the stamp alone, the AAR classes would not be unpacked
        // again.
        if (Files.exists(stampFile) && Files.exists(apk) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/androidx/appcompat/app/AppCompatActivity.class"))) {
            System.out.println("AndroidBuild: inputs unchanged, skipped");
            return;
        }

        Set<String> frameworkAttrs = frameworkAttrs(framework);
        Path resRoot = target.resolve("aar-res");
        // Clearing aar-res is required: the res copy below has no REPLACE_EXISTING and would throw
        // on a file left by the previous run. It also drops res of AARs no longer listed.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Set<String> extraPackages = new LinkedHashSet<>();
        Map<String, String> macros = new HashMap<>();
        Set<String> fractions = new HashSet<>();
        for (String[] a : aars) {
            Path aar = Paths.get(a[4]);
            Path classes = target.resolve(a[3].equals("test") ? "test-classes" : "classes");
            Path dir = resRoot.resolve(a[0] + "_" + a[1]);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Jars are unpacked over the class directory, so a class in a later AAR
                    // replaces the same class from an earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String text = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(text);
                        ZipEntry rtxt = zip.getEntry("R.txt");
                        // A library's package is added only when its R.txt exists and is not
                        // empty; getSize gives -1 when the size is unknown, which also counts as
                        // not empty. aapt then writes an R class in each such package.
                        if (m.find() && rtxt != null && rtxt.getSize() != 0) extraPackages.add(m.group(1));
                    }
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) {
                resDirs.add(dir.resolve("res"));
                // Only collected here; rewriting waits until the loop ends, so every library's
                // macros and fractions are known first.
                collectMacros(dir.resolve("res"), macros, fractions);
            }
        }
        for (Path res : resDirs) rewrite(res, macros, fractions, frameworkAttrs);

        Path appResCopy = target.resolve("app-res");
        deleteTree(appResCopy);
        copyTree(appRes, appResCopy);
        writePublic(appResCopy, firstR);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m makes package folders under -J, and --auto-add-overlay lets later -S folders add
        // resources the app lacks. With aapt the first -S match wins, so the app's copy goes first
        // and overrides library values.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--no-crunch", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework.toString(), "-S", appResCopy.toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        // The app's own package must not appear again in --extra-packages, which aapt takes as a
        // colon-separated list.
        extraPackages.remove(PACKAGE);
        if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Throwing here leaves the old stamp in place, so the next run tries again.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Backslashes are doubled because a properties file treats a backslash as an escape;
        // otherwise a Windows path would lose its separators.
        Files.writeString(config, "android_merged_manifest=" + manifest.toString().replace("\\", "\\\\") + "\n"
                + "android_resource_apk=" + apk.toString().replace("\\", "\\\\") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
        Files.writeString(stampFile, stamp);
        System.out.println("AndroidBuild: " + aars.size() + " AARs, R generated");
    }

    /**
     * The hash covers each AAR's fields and, for every existing input, each regular file's path,
     * size and modification time, in sorted path order so walk order cannot change it. File
     * contents are not read, and a missing input adds nothing. For example, /p/a.xml of 120 bytes
     * modified at 1000 ms adds "/p/a.xml:120:1000".
     */
    static String stamp(List<String[]> aars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (String[] a : aars) md.update(String.join(":", a).getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis()).getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Collects the attr names the framework defines from lines like "spec resource 0x...
     * android:attr/name"; rewrite removes android: attributes that are not in this set. The output
     * is read to its end before waitFor, so a full pipe cannot stall aapt.
     */
    static Set<String> frameworkAttrs(Path framework) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) attrs.add(m.group(1));
            }
        }
        p.waitFor();
        return attrs;
    }

    static void unjar(InputStream jar, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(jar)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Entries under META-INF are skipped except META-INF/services, so ServiceLoader
                // registrations are kept while the jars' manifests and signature files are not
                // copied.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
                Path out = into.resolve(n);
                Files.createDirectories(out.getParent());
                // Files.copy reads the ZipInputStream only to the end of the current entry and
                // leaves it open, so the loop can move on to the next entry.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Matches dimens whose value is a plain number followed by a percent sign, such as "50%" or
     * "-12.5%"; "50dp" does not match.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([-\\d.]+%)</dimen>");

    /** Gathers aapt2 macros and the percentage dimens that become fractions. */
    static void collectMacros(Path res, Map<String, String> macros, Set<String> fractions) throws IOException {
        for (Path f : xmlFiles(res)) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String text = Files.readString(f);
            Matcher m = MACRO.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            m = PERCENT_DIMEN.matcher(text);
            while (m.find()) fractions.add(m.group(1));
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /** Rewrites a library's res so that aapt1 (API 29) takes it. */
    static void rewrite(Path res, Map<String, String> macros, Set<String> fractions, Set<String> frameworkAttrs) throws IOException {
        try (Stream<Path> s = Files.list(res)) {
            for (Path folder : s.collect(Collectors.toList())) {
                String name = folder.getFileName().toString();
                Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(name);
                // A folder qualified for an API level above 29 is deleted, as are navigation
                // folders: values-v31 and values-night-v31 go, while drawable-v24 and values stay.
                if ((v.find() && Integer.parseInt(v.group(1)) > 29) || name.startsWith("navigation")) deleteTree(folder);
            }
        }
        Pattern androidAttr = Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"");
        Pattern androidItem = Pattern.compile("<item\\s+name=\"android:(\\w+)\"[^>]*>.*?</item>|<item\\s+name=\"android:(\\w+)\"[^>]*/>", Pattern.DOTALL);
        for (Path f : xmlFiles(res)) {
            String text = Files.readString(f);
            String orig = text;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (text.contains("<aapt:attr")) {
                // aapt1 knows no inline resources: such a drawable becomes an empty shape
                if (f.getParent().getFileName().toString().startsWith("drawable")) {
                    // A drawable is kept as an empty shape so references to its name still
                    // resolve; other files with inline aapt:attr resources are removed, and
                    // neither gets the later rewrites.
                    Files.writeString(f, "<shape xmlns:android=\"http://schemas.android.com/apk/res/android\"/>");
                } else {
                    Files.delete(f);
                }
                continue;
            }
            text = MACRO.matcher(text).replaceAll("");
            // Up to three rounds resolve macros whose bodies name other macros: @macro/a with body
            // "@macro/b", where b's body is "@color/x", becomes @color/x in the second round. A
            // name with no definition becomes @null, and a deeper chain keeps its @macro/ text.
            for (int i = 0; i < 3 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                text = sb.toString();
            }
            if (text.contains("@dimen/")) {
                Matcher d = Pattern.compile("@dimen/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (d.find()) d.appendReplacement(sb, (fractions.contains(d.group(1)) ? "@fraction/" : "@dimen/") + d.group(1));
                d.appendTail(sb);
                text = sb.toString();
            }
            if (values) {
                // Both the self-closing and the empty <id> forms become id items; <id name="x"/>
                // gives <item type="id" name="x"/>.
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen name="w">50%</dimen> becomes <item name="w" type="fraction">50%</item>.
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item name=\"$1\" type=\"fraction\">$2</item>");
                text = rewriteStyleables(text, frameworkAttrs);
                // Style items that set an android: attribute unknown to the framework are removed
                // whole. The pattern has one branch for an item with a body and one for a
                // self-closing item, which is why the name is in group 1 or group 2.
                Matcher m = androidItem.matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String attr = m.group(1) != null ? m.group(1) : m.group(2);
                    m.appendReplacement(sb, frameworkAttrs.contains(attr) ? Matcher.quoteReplacement(m.group()) : "");
                }
                m.appendTail(sb);
                text = sb.toString();
            } else {
                // Outside values, each "@id/ reference becomes "@+id/, so every id used in a
                // layout is also declared there.
                text = text.replace("\"@id/", "\"@+id/");
            }
            Matcher m = androidAttr.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            m.appendTail(sb);
            text = sb.toString();
            if (!text.equals(orig)) Files.writeString(f, text);
        }
    }

    /**
     * Inside each declare-styleable, an attr name seen before is dropped. An android: attr the
     * framework lacks becomes a local attr with android_ in place of the prefix, typed float for
     * android:lStar and string otherwise. A known android: attr becomes a bare reference, losing
     * any format or enum body. Other attrs stay as written, and an attr without a name is left
     * unchanged because no replacement is made for it. Example: if the framework lacks lStar,
     * <attr name="android:lStar"/> becomes <attr name="android_lStar" format="float"/>.
     */
    static String rewriteStyleables(String text, Set<String> frameworkAttrs) {
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("<attr\\s([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(a.group(1));
                if (!n.find()) continue;
                String name = n.group(1);
                String repl;
                if (!seen.add(name)) repl = "";
                else if (name.startsWith("android:") && !frameworkAttrs.contains(name.substring(8)))
                    repl = "<attr name=\"android_" + name.substring(8) + "\" format=\"" + (name.equals("android:lStar") ? "float" : "string") + "\"/>";
                else if (name.startsWith("android:")) repl = "<attr name=\"" + name + "\"/>";
                else repl = a.group();
                a.appendReplacement(body, Matcher.quoteReplacement(repl));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Pins the ids that the first commit's R files give (layouts, styles, xml) through values/public.xml,
     * for each of those resources that the app's res defines. aapt1 keeps attr as the first type,
     * so attr ids (R$styleable) cannot be pinned.
     */
    static void writePublic(Path res, Path firstR) throws IOException {
        Set<String> layouts = new HashSet<>(), xmls = new HashSet<>(), styles = new HashSet<>();
        try (Stream<Path> s = Files.list(res)) {
            for (Path folder : s.collect(Collectors.toList())) {
                String name = folder.getFileName().toString();
                for (Path f : xmlFiles(folder)) {
                    String file = f.getFileName().toString().replaceAll("\\.xml$", "");
                    if (name.startsWith("layout")) layouts.add(file);
                    else if (name.equals("xml")) xmls.add(file);
                    else if (name.startsWith("values")) {
                        Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
                        while (m.find()) styles.add(m.group(1));
                    }
                }
            }
        }
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        Pattern field = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        Map<String, Set<String>> kinds = Map.of("R.java", layouts, "R$xml.java", xmls, "R$style.java", styles);
        Map<String, String> types = Map.of("R.java", "layout", "R$xml.java", "xml", "R$style.java", "style");
        for (String file : List.of("R.java", "R$xml.java", "R$style.java")) {
            Map<String, String> defined = new HashMap<>();
            for (String n : kinds.get(file)) defined.put(n.replace('.', '_'), n);
            Matcher m = field.matcher(Files.readString(firstR.resolve(file)));
            while (m.find()) {
                String name = defined.get(m.group(1));
                if (name == null) continue;
                long id = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16) : Long.parseLong(m.group(2));
                out.append("    <public type=\"").append(types.get(file)).append("\" name=\"").append(name)
                        .append("\" id=\"0x").append(Long.toHexString(id)).append("\"/>\n");
            }
        }
        // The values folder is created in case the app's res has none; any public.xml already in
        // the copy is overwritten.
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/public.xml"), out.append("</resources>\n").toString());
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.exists(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(f).toString());
                // Files.walk lists a directory before its contents, so each folder exists before
                // its files are copied. A missing source copies nothing.
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each file before its parent directory, so every directory is
            // already empty when it is deleted. A missing path is ignored.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
