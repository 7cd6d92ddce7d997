// Build step for an Android app built by Maven without the Android SDK (Java 17 single-file program).
//  1. unzips classes.jar (+ libs/*.jar) of every AAR into the module's class output folders, so that
//     kotlinc, javac and surefire all see them (target/classes is on every class path);
//  2. runs Debian's aapt (v1) over src/main/res + the res/ of every main AAR: R.java of the app,
//     R.txt with the final ids, and resources.ap_ (the resource APK Robolectric loads);
//  3. writes one R.java per AAR package from the AAR's R.txt, with the final ids of that table.
// Arguments are key=value; the AAR lists are path lists as printed by dependency:build-classpath.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    for (String a : args) { int i = a.indexOf('='); o.put(a.substring(0, i), a.substring(i + 1)); }
    Path out = Path.of(o.get("out")), gen = Path.of(o.get("gen")), manifest = Path.of(o.get("manifest"));
    Files.createDirectories(gen);
    Files.createDirectories(out);

    // 1. AAR classes -> class folders; AAR res/R.txt/manifest -> out/aar/<name>
    List<Path> aars = new ArrayList<>();
    for (String p : split(o.get("aars"))) aars.add(unpack(Path.of(p), Path.of(o.get("classes")), out.resolve("aar"), true));
    for (String p : split(o.get("testAars"))) unpack(Path.of(p), Path.of(o.get("testClasses")), out.resolve("aar-test"), false);

    // 2. aapt: the app's res first (it wins), then each AAR's res, filtered for aapt v1.
    List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors", "-M", manifest.toString(), "-I", o.get("framework"),
        "-J", gen.toString(), "--output-text-symbols", out.toString(),
        "-F", out.resolve("resources.ap_").toString()));
    // Android (and Robolectric's PackageParser) reject a package name without a '.': package="app" keeps R in
    // package app, while appId=x.y renames the package of the APK's manifest (".Foo" names stay app.Foo).
    if (o.containsKey("appId")) { cmd.add("--rename-manifest-package"); cmd.add(o.get("appId")); }
    Path appRes = Path.of(o.get("res"));
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    Path filtered = out.resolve("aar-res");
    deleteTree(filtered);
    List<Path> libRes = new ArrayList<>(), cleaned = new ArrayList<>();
    for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) libRes.add(aar.resolve("res"));
    List<String> report = new ArrayList<>();
    filterRes(libRes, filtered, cleaned, frameworkAttrs(o.getOrDefault("aapt", "aapt"), o.get("framework")), report);
    Files.write(out.resolve("aapt1-filter.txt"), report);
    for (Path d : cleaned) { cmd.add("-S"); cmd.add(d.toString()); }
    System.out.println("[android-res] aapt: app res + res of " + libRes.size() + " AARs (" + report.size()
        + " rewrites for aapt v1, listed in aapt1-filter.txt)");
    Process proc = new ProcessBuilder(cmd).inheritIO().start();
    if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

    // 3. library R classes
    Map<String, String> ids = new HashMap<>(); // "type name" -> value
    for (String line : Files.readAllLines(out.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
    }
    String appPkg = manifestPackage(manifest);
    Map<String, TreeMap<String, TreeMap<String, String[]>>> byPkg = new TreeMap<>();
    int placeholder = 0x7fff0000, missing = 0;
    List<String> missingList = new ArrayList<>();
    for (Path aar : aars) {
      Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
      if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man)) continue;
      String pkg = manifestPackage(man);
      if (pkg == null || pkg.equals(appPkg)) continue;
      for (String line : Files.readAllLines(rtxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String v = ids.get(f[1] + " " + f[2]);
        if (v == null && f[1].equals("styleable")) v = ids.get("styleable " + f[2].replace("_android_", "_aapt1_android_"));
        if (v == null) { missing++; missingList.add(pkg + " " + line); v = f[0].equals("int[]") ? f[3] : String.format("0x%08x", placeholder++); }
        byPkg.computeIfAbsent(pkg, k -> new TreeMap<>()).computeIfAbsent(f[1], k -> new TreeMap<>())
            .put(f[2], new String[] {f[0], v});
      }
    }
    for (var e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (var t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n");
        for (var n : t.getValue().entrySet()) {
          String[] tv = n.getValue();
          sb.append("    public static final ").append(tv[0]).append(' ').append(n.getKey()).append(" = ")
              .append(tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, sb.append("}\n"));
    }
    Files.write(out.resolve("placeholder-symbols.txt"), missingList);
    System.out.println("[android-res] R classes for " + byPkg.size() + " library packages; " + missing
        + " of their symbols are not in the table (placeholder ids, listed in placeholder-symbols.txt)");
  }

  static List<String> split(String s) {
    return s == null || s.isBlank() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
  }

  // Unzips one AAR: classes.jar and libs/*.jar into `classes`; res/, R.txt, AndroidManifest.xml into keep/<name>.
  static Path unpack(Path aar, Path classes, Path keep, boolean withRes) throws IOException {
    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
    // up to date if both this AAR's res folder and its stamp inside the class folder exist (either may be cleaned)
    Path dir = keep.resolve(name), stamp = classes.resolve("META-INF/aar-unpacked/" + name);
    if (Files.isDirectory(dir) && Files.exists(stamp)
        && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return dir;
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
              Path to = classes.resolve(c.getName()).normalize();
              Files.createDirectories(to.getParent());
              Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
            }
          }
        } else if (withRes && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
          Path to = dir.resolve(n).normalize();
          Files.createDirectories(to.getParent());
          try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    Files.createDirectories(stamp.getParent());
    Files.writeString(stamp, aar.toString());
    return dir;
  }

  static String manifestPackage(Path manifest) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  // aapt v1 (Android 10) reading against API-29 framework-res rejects, in current AARs:
  //  - folders qualified -v30 and up (they use android: attrs/colors newer than API 29, e.g. android:lStar,
  //    @android:color/system_accent1_*); the unqualified folders stay, so every name still exists;
  //  - <macro> (aapt2 only): every @macro/x reference is replaced by the macro's text, the macros dropped;
  //  - the <id name=".."/> shorthand (aapt2 only): rewritten as <item type="id" name=".."/>;
  //  - a format on an android: attr inside a declare-styleable (aapt v1 takes it as a second definition);
  //  - a <dimen> holding a fraction (30%): rewritten as <item type="dimen" format="fraction">;
  //  - android: attributes newer than API 29 (android:lStar, ...): in a declare-styleable
  //    replaced by a never-set attr aapt1_android_X; in style items and XML attributes removed;
  //  - @id/x used before its @+id/x in a layout: every id of the AAR's R.txt is declared in values/aapt1-ids.xml.
  static final Pattern NEW_API = Pattern.compile("-v(3\\d|[4-9]\\d)(-|$)");
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Set<String> attrs = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) attrs.add(m.group(1));
    p.waitFor();
    return attrs;
  }

  static final Pattern ANDROID_ATTR_USE = Pattern.compile(
      "<attr name=\"android:(\\w+)\"\\s*/>|<item name=\"android:(\\w+)\">[^<]*</item>|\\sandroid:(\\w+)=\"[^\"]*\"");

  static void filterRes(List<Path> resDirs, Path dstRoot, List<Path> out, Set<String> known, List<String> report)
      throws IOException {
    Map<String, String> macros = new HashMap<>();
    for (Path res : resDirs)
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
          Matcher m = MACRO.matcher(Files.readString(f));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      }
    for (Path res : resDirs) {
      String aar = res.getParent().getFileName().toString();
      Path dst = dstRoot.resolve(aar);
      out.add(dst);
      // aapt v1 wants an id declared before an @id/ reference; declare all of the AAR's ids up front
      Path rtxt = res.getParent().resolve("R.txt");
      if (Files.isRegularFile(rtxt)) {
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String line : Files.readAllLines(rtxt))
          if (line.startsWith("int id ")) ids.append("<item type=\"id\" name=\"").append(line.split(" ")[2]).append("\"/>\n");
        Files.createDirectories(dst.resolve("values"));
        Files.writeString(dst.resolve("values/aapt1-ids.xml"), ids.append("</resources>\n"));
      }
      try (Stream<Path> dirs = Files.list(res)) {
        for (Path dir : dirs.collect(Collectors.toList())) {
          String name = dir.getFileName().toString();
          if (NEW_API.matcher(name).find()) { report.add(aar + ": left out res/" + name); continue; }
          Path target = Files.createDirectories(dst.resolve(name));
          try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.collect(Collectors.toList())) {
              Path to = target.resolve(f.getFileName());
              if (!f.toString().endsWith(".xml")) { Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING); continue; }
              String x = Files.readString(f), rel = aar + ": res/" + name + "/" + f.getFileName() + ": ";
              if (name.startsWith("values")) {
                x = count(report, rel + "<macro> definitions removed", x, "<macro name=\"[^\"]+\">[^<]*</macro>", "");
                x = count(report, rel + "<id name=..> -> <item type=\"id\">", x, "<id (name=\"[^\"]+\")\\s*/>", "<item type=\"id\" $1/>");
                x = count(report, rel + "format dropped from a styleable's android: attr", x,
                    "<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                x = count(report, rel + "fraction <dimen> -> <item type=\"dimen\" format=\"fraction\">", x,
                    "<dimen (name=\"[^\"]+\")>([0-9.]+%)</dimen>", "<item $1 type=\"dimen\" format=\"fraction\">$2</item>");
              }
              // android: attributes that API 29's framework-res lacks (android:lStar, ...): in a declare-styleable
              // they become a never-set app attr aapt1_android_X (keeps the styleable's indexes sound), elsewhere
              // they are left out
              Set<String> gone = new TreeSet<>();
              x = ANDROID_ATTR_USE.matcher(x).replaceAll(r -> {
                String a = r.group(1) != null ? r.group(1) : r.group(2) != null ? r.group(2) : r.group(3);
                if (known.contains(a)) return Matcher.quoteReplacement(r.group());
                gone.add("android:" + a);
                return r.group(1) != null ? "<attr name=\"aapt1_android_" + a + "\" format=\"float\"/>" : "";
              });
              if (!gone.isEmpty()) report.add(rel + "API>29 attrs " + gone + " removed (in a styleable: renamed aapt1_android_*)");
              if (x.contains("@macro/")) {
                int n = 0;
                for (Matcher m = MACRO_REF.matcher(x); m.find(); ) n++;
                for (int i = 0; i < 5 && x.contains("@macro/"); i++)
                  x = MACRO_REF.matcher(x).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
                report.add(rel + n + " @macro/ references inlined");
              }
              Files.writeString(to, x);
            }
          }
        }
      }
    }
  }

  static String count(List<String> report, String what, String text, String regex, String replacement) {
    Matcher m = Pattern.compile(regex).matcher(text);
    int n = 0;
    while (m.find()) n++;
    if (n == 0) return text;
    report.add(what + " (" + n + ")");
    return m.replaceAll(replacement);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
