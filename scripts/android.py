#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by pom.xml at generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ is patched for Debian's aapt v1.
2. Packages src/main/res with the AARs' res into target/app.ap_ (aapt, framework-res.apk).
3. Writes one R class per AAR package with the ids of the final table, compiled into target/classes.
   The app's own R classes (com.bralario.R, com.ralvonor.wincrm.R) are the hand-written ones.
4. Points Robolectric at the package (com/android/tools/test_config.properties).
"""
import glob, os, re, subprocess, zipfile

T = os.path.abspath("target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack(aar):
    out = os.path.join(T, "aar", os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(T, "classes"), [n for n in z.namelist() if n.endswith((".class", ".kotlin_module"))])
        for f in glob.glob(os.path.join(out, "res", "*", "*.xml")):
            text = open(f, encoding="utf-8").read()
            if os.path.basename(os.path.dirname(f)).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(f, "w", encoding="utf-8").write(text)
    return out


def symbols(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        table[(rtype, name)] = (kind, value)
    return table


def main():
    aars = [unpack(a) for a in sorted(glob.glob(os.path.join(T, "aars", "*.aar")))]
    gen = os.path.join(T, "aapt")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-F", os.path.join(T, "app.ap_"), "-J", gen, "--output-text-symbols", gen, "-S", "src/main/res"]
    for a in aars:
        if os.path.isdir(os.path.join(a, "res")):
            cmd += ["-S", os.path.join(a, "res")]
    subprocess.run(cmd, check=True)

    table = symbols(os.path.join(gen, "R.txt"))
    packages = {}
    for a in aars:
        rtxt, manifest = os.path.join(a, "R.txt"), os.path.join(a, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            packages.setdefault(package, set()).update(k for k in symbols(rtxt) if k in table)
    sources = []
    for package, keys in packages.items():
        types = {}
        for rtype, name in sorted(keys):
            kind, value = table[(rtype, name)]
            value = value.replace("{", "new int[] {") if kind == "int[]" else value
            types.setdefault(rtype, []).append(f"    public static final {kind} {name} = {value};")
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(f) + "\n  }\n" for t, f in types.items())
        src = os.path.join(T, "library-r", *package.split("."), "R.java")
        os.makedirs(os.path.dirname(src), exist_ok=True)
        open(src, "w", encoding="utf-8").write(f"package {package};\n\npublic final class R {{\n{body}}}\n")
        sources.append(src)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "-d", os.path.join(T, "classes")] + sources, check=True)

    config = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'app.ap_')}\n"
                f"android_merged_manifest={os.path.abspath('src/main/AndroidManifest.xml')}\n"
                "android_custom_package=com.ralvonor.wincrm\n")


if __name__ == "__main__":
    main()
