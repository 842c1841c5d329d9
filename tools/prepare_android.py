#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
app's and the AARs' resources with Debian's aapt into cyrilix.alphabet.product.R and
target/resources.ap_, and points Robolectric at them."""
import glob
import os
import re
import shutil
import subprocess
import zipfile

TARGET = "target"
APP_PACKAGE = "cyrilix.alphabet.product"
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
AAR_RES = os.path.join(TARGET, "aar-res")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.abspath(os.path.join(TARGET, "resources.ap_"))


def unpack_classes(aar, out):
    """Unzips an AAR's classes.jar and libs/*.jar into out; Kotlin module files get unique names
    so that two libraries' core_release.kotlin_module both stay."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                jar = os.path.join(TARGET, "tmp.jar")
                with open(jar, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if member.endswith("/"):
                            continue
                        dest = member
                        if member.endswith(".kotlin_module"):
                            dest = "META-INF/%s_%s" % (name, os.path.basename(member))
                        elif member.startswith("META-INF/") and not member.startswith("META-INF/services/"):
                            continue
                        path = os.path.join(out, dest)
                        os.makedirs(os.path.dirname(path), exist_ok=True)
                        with open(path, "wb") as f:
                            f.write(j.read(member))
                os.remove(jar)


def manifest_package(z):
    text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', text).group(1)


def rewrite_values(text, macros):
    """aapt v1 can't read some newer resource forms; rewrites them to older equivalents."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:)', r"<attr \1", text)
    return text


def extract_res(aar, macros):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        package = manifest_package(z)
        out = os.path.join(AAR_RES, os.path.basename(aar)[:-4])
        for n in names:
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
                data = text
            path = os.path.join(out, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "w" if isinstance(data, str) else "wb") as f:
                f.write(data)
        return package, os.path.join(out, "res")


def fix_res_dir(res, macros):
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = text
        if "/values" in path:
            new = rewrite_values(new, macros)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if "/layout" in path:
            new = new.replace('="@id/', '="@+id/')
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def write_r(packages):
    """The app's R gets non-final inner classes, an R.navigation copy of R.xml, and each library
    package an R whose inner classes extend the app's (static fields resolve through them)."""
    app_r = os.path.join(R_DIR, *APP_PACKAGE.split("."), "R.java")
    with open(app_r, encoding="utf-8") as f:
        text = f.read()
    text = text.replace("public static final class", "public static class")
    xml = re.search(r"public static class xml \{(.*?)\n    \}", text, re.S)
    navigation = xml.group(1) if xml else ""
    text = text.rstrip()[:-1] + "    public static class navigation {%s\n    }\n}\n" % navigation
    with open(app_r, "w", encoding="utf-8") as f:
        f.write(text)
    kinds = re.findall(r"public static class (\w+) \{", text)
    for package in sorted(set(packages) - {APP_PACKAGE}):
        path = os.path.join(R_DIR, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = "".join("    public static class %s extends %s.R.%s {}\n" % (k, APP_PACKAGE, k) for k in kinds)
        with open(path, "w", encoding="utf-8") as f:
            f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    shutil.rmtree(AAR_RES, ignore_errors=True)
    shutil.rmtree(R_DIR, ignore_errors=True)
    os.makedirs(R_DIR)
    macros, packages, res_dirs = {}, [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        unpack_classes(aar, CLASSES)
        found = extract_res(aar, macros)
        if found:
            packages.append(found[0])
            res_dirs.append(found[1])
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-test", "*.aar"))):
        unpack_classes(aar, TEST_CLASSES)
    for res in res_dirs:
        fix_res_dir(res, macros)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
               "-S", "src/main/res"]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", "src/main/assets", "-I", os.path.join(TARGET, "android", "android-all-14.jar"),
                "-J", R_DIR, "-F", APK]
    subprocess.run(command, check=True)
    write_r(packages)
    config = os.path.join(TEST_CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_custom_package=%s\n" % (APK, APP_PACKAGE))


if __name__ == "__main__":
    main()
