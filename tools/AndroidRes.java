// Android resource + AAR step for a plain Maven build (no Gradle, no Android SDK).
// Run by exec-maven-plugin as a single-file Java program (JDK 11+):
//   java tools/AndroidRes.java <basedir> <targetdir> <framework-res.apk> [group:artifact,... not served, left out]
// Input : <targetdir>/deps.txt (dependency:list, outputAbsoluteArtifactFilename=true),
//         src/main/AndroidManifest.xml, src/main/res, src/main/assets (optional).
// Output: AAR classes.jar + libs/*.jar unpacked into target/classes (test-scope AARs: target/test-classes),
//         target/generated-sources/r/**/R.java for the app package and for every AAR package,
//         target/android/link/resources.ap_ (binary resources linked by Debian's aapt2),
//         target/generated-test-resources/android/com/android/tools/test_config.properties for Robolectric.
// Options (-D before the file name): -Daapt2=/usr/bin/aapt2
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/**
 * Runs the Android resource steps in a fixed order from main: read what Maven resolved, check each
 * AAR's POM dependencies, unpack AARs, compile resources with aapt2, build a shim for newer
 * framework resources, merge assets, link, write R.java per library package, and write
 * Robolectric's config. Each step reads files the one before it wrote under target/android.
 */
public class AndroidRes {
  /**
   * One line of deps.txt; name() is the per-version directory and cache key, e.g.
   * androidx.core:core 1.9.0 gives androidx.core.core-1.9.0.
   */
  record Dep(String g, String a, String type, String v, String scope, Path file) {
    String ga() { return g + ":" + a; }
    String name() { return g + "." + a + "-" + v; }
  }

  /**
   * Without -Daapt2 the aapt2 found on PATH is run; buildShim also calls aapt, with no way to set
   * it.
   */
  static String aapt2 = System.getProperty("aapt2", "aapt2");

  public static void main(String[] args) throws Exception {
    long t0 = System.currentTimeMillis();
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path out = Paths.get(args[1]).toAbsolutePath();
    Path framework = Paths.get(args[2]).toAbsolutePath();
    // The fourth argument is a comma list, so "a:b , c:d" gives {a:b, c:d}; these group:artifact
    // pairs are skipped by the closure check.
    Set<String> notServed = new HashSet<>(args.length > 3 ? Arrays.asList(args[3].trim().split("\\s*,\\s*")) : List.of());
    Path work = out.resolve("android");
    Path gen = out.resolve("generated-sources/r");
    Path tres = out.resolve("generated-test-resources/android");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    Path appRes = base.resolve("src/main/res");
    Path appAssets = base.resolve("src/main/assets");
    // Optional; when present it is passed to aapt2 link as --stable-ids, so the listed resources
    // keep the ids the code uses as numbers.
    Path stableIds = base.resolve("src/main/res-stable-ids.txt"); // resources whose ids the code names as numbers
    // Generated sources, test resources and link output are rebuilt on every run, while aars/,
    // flat/ and shim/ stay as caches checked by file date or key.
    rm(gen); rm(tres); rm(work.resolve("link"));
    for (Path p : List.of(work.resolve("aars"), work.resolve("flat"), work.resolve("link"), gen, tres, out.resolve("classes"), out.resolve("test-classes")))
      Files.createDirectories(p);

    // 1. what Maven resolved
    List<Dep> deps = new ArrayList<>();
    // Each line reads group:artifact:type:version:scope:/absolute/file; anything after " -- " is
    // cut, and lines whose sixth field is not an absolute path, such as headers, are skipped.
    for (String line : Files.readAllLines(out.resolve("deps.txt"))) {
      String s = line.trim();
      int mod = s.indexOf(" -- ");
      if (mod > 0) s = s.substring(0, mod);
      String[] f = s.split(":", 6);
      if (f.length < 6 || !f[5].startsWith("/")) continue;
      deps.add(new Dep(f[0], f[1], f[2], f[3], f[4], Paths.get(f[5])));
    }
    Map<String, String> haveVersion = new HashMap<>();
    deps.forEach(d -> haveVersion.put(d.ga(), d.v()));
    Set<String> have = haveVersion.keySet();
    // Only type aar entries are unpacked, compiled and linked; plain jars are left to Maven's own
    // classpath.
    List<Dep> aars = deps.stream().filter(d -> d.type().equals("aar")).collect(Collectors.toList());

    // 2. closure check: Maven drops nothing silently, but an <exclusions> (needed for POMs that name AARs
    //    without <type>aar</type>) can; every compile/runtime dependency an AAR's POM names must be here.
    List<String> missing = new ArrayList<>();
    for (Dep d : aars) {
      // The POM is looked up next to the AAR in the local repository; an AAR without one is not
      // checked.
      Path pom = Paths.get(d.file().toString().replaceAll("\\.aar$", ".pom"));
      if (!Files.exists(pom)) continue;
      for (String[] pd : pomDeps(pom)) {
        // A range keeps only its lower bound, so "[1.2,2.0)" gives want "1.2"; a version still
        // written as a ${property} starts with $ and skips the comparison.
        String ga = pd[0] + ":" + pd[1], want = pd[2].replaceAll("[\\[\\]()]", "").split(",")[0];
        if (notServed.contains(ga)) continue;
        if (!have.contains(ga)) missing.add(d.ga() + " needs " + ga + ":" + pd[2] + " (add it; <type>aar</type> if it is an AAR)");
        else if (!want.startsWith("$") && compareVersions(haveVersion.get(ga), want) < 0)
          missing.add(d.ga() + " needs " + ga + ":" + want + " but Maven chose " + haveVersion.get(ga) + " (pin it in dependencyManagement)");
      }
    }
    if (!missing.isEmpty()) {
      System.err.println("[android-res] dependencies of AARs are missing or older than asked (Maven takes the nearest version, Gradle the highest):");
      missing.forEach(m -> System.err.println("  " + m));
      // Exits with status 2 after listing every problem at once, before any unpacking or aapt2
      // work.
      System.exit(2);
    }

    // 3. unpack AARs: classes -> target/classes (or test-classes), res/R.txt/manifest/assets -> target/android/aars/<name>
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
    List<Future<?>> jobs = new ArrayList<>();
    for (Dep d : aars) jobs.add(pool.submit(() -> { unpackAar(d, work.resolve("aars").resolve(d.name()),
        out.resolve(d.scope().equals("test") ? "test-classes" : "classes")); return null; }));
    // Any failed job makes the process exit 1 here, before later steps read partly unpacked files.
    waitAll(jobs);

    // 4. aapt2 compile: each AAR's res (cached by AAR date) and the app's res
    List<Dep> resAars = new ArrayList<>(aars);
    // Test-scope AARs and AARs without a res directory are left out of both compile and link.
    resAars.removeIf(d -> d.scope().equals("test") || !Files.isDirectory(work.resolve("aars").resolve(d.name()).resolve("res")));
    Collections.reverse(resAars); // dependency:list is breadth-first: reversed, a library comes after those it uses
    jobs.clear();
    for (Dep d : resAars) {
      Path flat = work.resolve("flat").resolve(d.name() + ".zip");
      // The compiled zip is reused only while it is newer than the AAR file; a replaced AAR gets
      // recompiled.
      if (Files.exists(flat) && Files.getLastModifiedTime(flat).compareTo(Files.getLastModifiedTime(d.file())) > 0) continue;
      jobs.add(pool.submit(() -> { run(List.of(aapt2, "compile", "--dir", work.resolve("aars").resolve(d.name()).resolve("res").toString(), "-o", flat.toString())); return null; }));
    }
    Path appFlat = work.resolve("flat/app.zip");
    // The app's resources are always recompiled, because their sources change between runs and no
    // date check covers them.
    Files.deleteIfExists(appFlat);
    if (Files.isDirectory(appRes))
      jobs.add(pool.submit(() -> { run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", appFlat.toString())); return null; }));
    waitAll(jobs);
    pool.shutdown();

    // 5. shim include for framework attributes newer than framework-res.apk (API 29)
    Path androidAll = deps.stream().filter(d -> d.a().equals("android-all")).map(Dep::file).findFirst()
        .orElseThrow(() -> new IllegalStateException("org.robolectric:android-all must be a dependency"));
    Path shim = buildShim(work.resolve("shim"), framework, androidAll);

    // 6. merged assets (AARs, then the app's)
    Path assets = work.resolve("link/assets");
    Files.createDirectories(assets);
    List<Dep> assetAars = new ArrayList<>(aars);
    assetAars.removeIf(d -> d.scope().equals("test"));
    Collections.reverse(assetAars);
    // Reversed order plus replacing copies means a library's asset files overwrite those of the
    // libraries it uses, and the app's, copied last, overwrite all.
    for (Dep d : assetAars) copyTree(work.resolve("aars").resolve(d.name()).resolve("assets"), assets);
    copyTree(appAssets, assets);

    // 7. aapt2 link: everything as overlays, later wins: libraries (deepest first), then the app
    Path apk = work.resolve("link/resources.ap_");
    Path rtxt = work.resolve("link/R.txt");
    // Framework and shim are -I includes, so they are referenced but not packaged;
    // --auto-add-overlay lets each -R overlay add resources, not only override them; the R.txt
    // written here feeds step 8.
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "--manifest", manifest.toString(),
        "-I", framework.toString(), "-I", shim.toString(), "--auto-add-overlay", "--no-version-vectors",
        "--java", gen.toString(), "--output-text-symbols", rtxt.toString(), "-A", assets.toString()));
    if (Files.exists(stableIds)) { link.add("--stable-ids"); link.add(stableIds.toString()); }
    // -R order matters: a later overlay overrides an earlier one, so the deepest libraries come
    // first and the app last.
    for (Dep d : resAars) { link.add("-R"); link.add(work.resolve("flat").resolve(d.name() + ".zip").toString()); }
    if (Files.exists(appFlat)) { link.add("-R"); link.add(appFlat.toString()); }
    run(link);

    // 8. R.java for every library package, with the ids of the app's R.txt (what AGP does)
    String appPkg = manifestPackage(manifest);
    Map<String, String> appSymbols = new HashMap<>();
    for (String l : Files.readAllLines(rtxt)) {
      String[] f = l.split(" ", 4);
      // Key is "type name", e.g. "attr colorPrimary", and the value is the whole app line, so
      // library symbols get the final linked ids.
      if (f.length == 4) appSymbols.put(f[1] + " " + f[2], l);
    }
    Map<String, TreeMap<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
    int dropped = 0;
    for (Dep d : aars) {
      Path dir = work.resolve("aars").resolve(d.name());
      Path libR = dir.resolve("R.txt");
      // Libraries without a non-empty R.txt or without a manifest give no R class.
      if (!Files.exists(libR) || Files.size(libR) == 0 || !Files.exists(dir.resolve("AndroidManifest.xml"))) continue;
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      // The app's own package is skipped because aapt2's --java already wrote its R.java into gen.
      if (pkg == null || pkg.equals(appPkg)) continue;
      TreeMap<String, TreeMap<String, String>> types = byPkg.computeIfAbsent(pkg, k -> new TreeMap<>());
      for (String l : Files.readAllLines(libR)) {
        String[] f = l.split(" ", 4);
        if (f.length != 4) continue;
        String app = appSymbols.get(f[1] + " " + f[2]);
        if (app == null) { // in the R.txt the library was built with, gone from the versions linked here
          dropped++;
          // A missing symbol keeps its declaration but gets a placeholder: "int[] styleable Foo {
          // ... }" becomes "int[] styleable Foo { }", and "int attr foo 0x7f..." becomes "int attr
          // foo 0", so library code referring to it still compiles.
          app = f[0].equals("int[]") ? l.substring(0, l.indexOf('{')) + "{ }" : f[0] + " " + f[1] + " " + f[2] + " 0";
        }
        String[] a = app.split(" ", 4);
        // From "int attr foo 0x7f040001" this builds "int foo = 0x7f040001"; an int[] value keeps
        // its braces.
        String decl = a[0].equals("int[]") ? "int[] " + a[2] + " = " + a[3] : "int " + a[2] + " = " + a[3];
        // TreeMaps keep types and names sorted so output is the same on each run; two AARs sharing
        // a package merge into one class, and a repeated name keeps the last declaration.
        types.computeIfAbsent(a[1], k -> new TreeMap<>()).put(a[2], decl);
      }
    }
    for (var e : byPkg.entrySet()) {
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      try (PrintWriter w = new PrintWriter(Files.newBufferedWriter(f))) {
        w.println("/* generated by tools/AndroidRes.java from the AAR's R.txt and the app's ids */");
        w.println("package " + e.getKey() + ";");
        w.println("public final class R {");
        w.println("  private R() {}");
        for (var t : e.getValue().entrySet()) {
          w.println("  public static final class " + t.getKey() + " {");
          w.println("    private " + t.getKey() + "() {}");
          for (String decl : t.getValue().values()) w.println("    public static final " + decl + ";");
          w.println("  }");
        }
        w.println("}");
      }
    }

    // 9. what Robolectric reads when there is no Gradle: com/android/tools/test_config.properties
    Path props = tres.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    // Robolectric reads the merged manifest, the linked resource apk and the package of R from
    // this file when Gradle does not provide it.
    Files.writeString(props, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPkg + "\n");
    System.out.printf("[android-res] %d AARs (%d with res), R for %s + %d library packages (%d symbols of theirs not linked: set to 0), %d ms%n",
        aars.size(), resAars.size(), appPkg, byPkg.size(), dropped, System.currentTimeMillis() - t0);
  }

  /**
   * Unpacks one AAR: jars into the classes directory with support-library references rewritten,
   * and res, assets, R.txt and the manifest into dir, then inlines macros.
   */
  static void unpackAar(Dep d, Path dir, Path classesDir) throws IOException {
    Path stamp = dir.resolve(".unpacked-jetified");
    // Both markers are needed: the stamp newer than the AAR says dir is current, and the marker in
    // classesDir says its classes are still there after that directory was emptied.
    if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(d.file())) > 0
        && Files.exists(classesDir.resolve(".aar-" + d.name()))) return;
    // dir is emptied first so files dropped from a newer AAR do not linger.
    rm(dir);
    Files.createDirectories(dir);
    try (ZipFile z = new ZipFile(d.file().toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { unzip(in, classesDir); }
        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
          Path t = dir.resolve(n).normalize();
          // Entries whose normalized path would land outside dir are skipped.
          if (!t.startsWith(dir)) continue;
          Files.createDirectories(t.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    expandMacros(dir.resolve("res"));
    // The markers are written last, so an unpack that fails midway is redone on the next run.
    Files.writeString(classesDir.resolve(".aar-" + d.name()), "");
    Files.writeString(stamp, "");
  }

  static void unzip(ZipInputStream in, Path to) throws IOException {
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      // The jar manifest and multi-release META-INF/versions entries are skipped so several jars
      // can share one classes directory.
      if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF") || e.getName().startsWith("META-INF/versions/")) continue;
      Path t = to.resolve(e.getName()).normalize();
      if (!t.startsWith(to)) continue;
      Files.createDirectories(t.getParent());
      // Only class files go through jetify; other entries are copied as they are and replace
      // existing files.
      if (e.getName().endsWith(".class")) Files.write(t, jetify(in.readAllBytes()));
      else Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // Some AARs (SmartRefreshLayout 2.x) are built against the old support library and count on
  // Gradle's Jetifier: point their references at the AndroidX classes, in the class file's constant pool.
  static final String[][] JETIFY = {
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/view/NestedScrolling", "androidx/core/view/NestedScrolling"},
    {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  static byte[] jetify(byte[] b) throws IOException {
    // The ISO-8859-1 view maps each byte to one char, so this finds the ASCII prefix anywhere in
    // the file; files without it are returned untouched.
    if (!new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) return b;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // The constant pool is the first variable part of a class file, after the 4-byte magic and two
    // 2-byte version numbers.
    out.writeLong(in.readLong()); // magic, minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    // Pool indices run from 1 to count-1; entry order and count are kept, so every index elsewhere
    // in the file stays valid.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1:
          // Tag 1 is a Utf8 entry, stored as a 2-byte length plus modified UTF-8, which matches
          // readUTF and writeUTF; class names and descriptors such as
          // Landroid/support/v4/view/ViewCompat; are rewritten here.
          String s = in.readUTF();
          for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
          out.writeUTF(s);
          break;
        // Long and double entries take two pool slots, hence the extra i++.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readByte()); out.writeShort(in.readShort()); break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readShort()); break;
        // An unknown tag means the rest cannot be parsed, so the class is not copied
        // half-rewritten.
        default: throw new IOException("class file: constant pool tag " + tag);
      }
    }
    // Everything after the pool refers to entries by index, so it is copied byte for byte.
    in.transferTo(out);
    return bytes.toByteArray();
  }

  // Debian's aapt2 (Android 10) predates <macro> (material >= 1.7 uses it): inline them, as newer aapt2 does.
  static void expandMacros(Path res) throws IOException {
    // AARs without res have nothing to expand.
    if (!Files.isDirectory(res)) return;
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    Pattern def = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
    Map<String, String> macros = new HashMap<>();
    for (Path x : xmls) {
      // Macro definitions are collected only from values* directories and removed there, so aapt2
      // never sees a <macro> element.
      if (!x.getParent().getFileName().toString().startsWith("values")) continue;
      String s = Files.readString(x);
      if (!s.contains("<macro")) continue;
      Matcher m = def.matcher(s);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      Files.writeString(x, def.matcher(s).replaceAll(""));
    }
    // References are looked up in the macros of the same res tree only, so a macro defined in
    // another AAR is not expanded here.
    if (macros.isEmpty()) return;
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    for (Path x : xmls) {
      String s = Files.readString(x);
      if (!s.contains("@macro/")) continue;
      for (int i = 0; i < 5 && s.contains("@macro/"); i++) // macros may name macros
        s = ref.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
      Files.writeString(x, s);
    }
  }

  // framework-res.apk is API 29; AARs refer to newer framework resources (android:lStar, API 31;
  // @android:color/system_neutral1_500, API 31; ...). aapt2 takes several -I: build a small extra "android"
  // package holding every public resource of android-all (SDK 35) that framework-res lacks, at its real id.
  static final List<String> SHIM_TYPES = List.of("attr", "color", "dimen", "string", "integer", "bool", "drawable", "id");

  /**
   * Builds an apk holding the "android" package with the public resources of android-all that
   * framework-res lacks, keeping their ids so links against both includes resolve to real
   * framework ids.
   */
  static Path buildShim(Path dir, Path framework, Path androidAll) throws Exception {
    Path apk = dir.resolve("shim.apk");
    String key = framework + "\n" + androidAll + "\n";
    // The key is the two input paths, so the shim is rebuilt only when either of them changes.
    if (Files.exists(apk) && Files.exists(dir.resolve("key")) && Files.readString(dir.resolve("key")).equals(key)) return apk;
    rm(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Set<String> old = new HashSet<>();
    Map<String, Integer> typeIds = new HashMap<>();
    Matcher m = Pattern.compile("spec resource 0x([0-9a-f]+) android:(\\w+)/([\\w.]+):").matcher(output(List.of("aapt", "dump", "resources", framework.toString())));
    while (m.find()) {
      old.add(m.group(2) + "/" + m.group(3));
      // For "spec resource 0x01010000 android:attr/theme:" this records attr/theme and type byte
      // (0x01010000 >> 16) & 0xff = 0x01 for attr.
      typeIds.put(m.group(2), (Integer.parseUnsignedInt(m.group(1), 16) >> 16) & 0xff);
    }
    StringBuilder values = new StringBuilder("<resources>\n"), ids = new StringBuilder();
    int n = 0;
    // A null parent loader makes android.R$... come from android-all, not from the running JDK's
    // classpath.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : SHIM_TYPES) {
        Class<?> c = Class.forName("android.R$" + type, false, cl);
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() != int.class || old.contains(type + "/" + f.getName())) continue;
          // A field whose type byte is not the one framework-res uses for that type is skipped, as
          // is any type framework-res has none of (default -1).
          if (((f.getInt(null) >> 16) & 0xff) != typeIds.getOrDefault(type, -1)) continue; // staged (not final) ids
          String name = f.getName(), id = String.format("0x%08x", f.getInt(null));
          switch (type) {
            // Values are placeholders that only have to compile; lStar gets format float.
            case "attr": values.append("  <attr name=\"").append(name).append(name.equals("lStar") ? "\" format=\"float" : "").append("\"/>\n"); break;
            case "color": case "drawable": values.append("  <" + type + " name=\"" + name + "\">#00000000</" + type + ">\n"); break;
            case "dimen": values.append("  <dimen name=\"" + name + "\">0dp</dimen>\n"); break;
            case "string": values.append("  <string name=\"" + name + "\">x</string>\n"); break;
            case "integer": values.append("  <integer name=\"" + name + "\">0</integer>\n"); break;
            case "bool": values.append("  <bool name=\"" + name + "\">false</bool>\n"); break;
            case "id": values.append("  <item type=\"id\" name=\"" + name + "\"/>\n"); break;
          }
          // A public entry pins each resource to the id read from android-all instead of one aapt2
          // would assign.
          ids.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(id).append("\"/>\n");
          n++;
        }
      }
    }
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/shim.xml"), values.append(ids).append("</resources>\n").toString());
    run(List.of(aapt2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString()));
    // -x links the package as the framework package, which lets the ids in the public entries
    // stand.
    run(List.of(aapt2, "link", "-x", "-o", apk.toString(),
        "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("res.zip").toString()));
    Files.writeString(dir.resolve("key"), key);
    System.out.println("[android-res] shim for framework-res: " + n + " resources of android-all newer than it");
    return apk;
  }

  static List<String[]> pomDeps(Path pom) throws Exception {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(pom.toFile());
    List<String[]> r = new ArrayList<>();
    NodeList deps = doc.getElementsByTagName("dependency");
    for (int i = 0; i < deps.getLength(); i++) {
      Element e = (Element) deps.item(i);
      // Only dependencies whose grandparent is project count; entries under dependencyManagement
      // or profiles are skipped.
      if (!((Element) e.getParentNode()).getParentNode().getNodeName().equals("project")) continue; // not dependencyManagement
      String scope = text(e, "scope", "compile"), optional = text(e, "optional", "false");
      // Test, provided and optional dependencies are not expected on the runtime path, so they are
      // not checked.
      if (!(scope.equals("compile") || scope.equals("runtime")) || optional.equals("true")) continue;
      r.add(new String[] {text(e, "groupId", ""), text(e, "artifactId", ""), text(e, "version", "")});
    }
    return r;
  }

  /**
   * Splits on dots and dashes and pads with "0": "1.2" vs "1.10" compares 2 with 10 and gives -1;
   * "1.0" vs "1.0-rc1" compares "0" with "rc1", and a number beats text, so 1 (the release is
   * newer).
   */
  static int compareVersions(String a, String b) {
    String[] x = a.split("[.-]"), y = b.split("[.-]");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
      boolean pn = p.matches("\\d+"), qn = q.matches("\\d+");
      int c = pn && qn ? Long.compare(Long.parseLong(p), Long.parseLong(q)) : pn ? 1 : qn ? -1 : p.compareTo(q);
      if (c != 0) return c;
    }
    return 0;
  }

  static String text(Element e, String tag, String dflt) {
    // Only direct children are searched, so nested elements of the same name do not match.
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeName().equals(tag)) return n.getTextContent().trim();
    return dflt;
  }

  static String manifestPackage(Path manifest) throws IOException {
    // Reads the package attribute from the raw text of the manifest element; null when there is
    // none.
    Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  /**
   * The exit status is not checked here; the output is read in full before waitFor so a full pipe
   * cannot block the process.
   */
  static String output(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    return output;
  }

  /**
   * On a nonzero exit the tool's output is printed and the exception names at most the first 12
   * arguments of the command.
   */
  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(output);
      throw new IOException("failed (" + p.exitValue() + "): " + String.join(" ", cmd.subList(0, Math.min(cmd.size(), 12))) + " ...");
    }
  }

  static void waitAll(List<Future<?>> jobs) throws Exception {
    for (Future<?> f : jobs) {
      // Any failed job ends the process with status 1 after printing its cause; jobs after it are
      // not waited for.
      try { f.get(); } catch (ExecutionException e) { System.err.println(e.getCause().getMessage()); System.exit(1); }
    }
  }

  /**
   * A missing source is a no-op; existing files are replaced, which gives later copies the last
   * word.
   */
  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) return;
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        // Relativizing through a string lets the source and target trees live on different file
        // systems.
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) Files.createDirectories(t);
        else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void rm(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order sorts each directory after its contents, so every file is deleted before the
      // directory holding it.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
