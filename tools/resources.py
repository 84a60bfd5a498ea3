#!/usr/bin/env python3
"""Links the app's resources for the Maven build, the way Android's build would.

Maven copies each AAR the app uses into target/aars. For each of them this script puts its
classes on the class path (target/classes), hands its res/ to Debian's aapt (after a small pass
that aapt v1 needs on today's library resources) and names its package so that it gets an R
class, and its components join the app's manifest (target/AndroidManifest.xml). aapt links them with src/main/res against framework-res.apk into target/resources.ap_
and writes every R class into target/generated-sources/r. aapt v1 has no navigation folder, so
the navigation graphs live in res/xml and the app's R names them in R.navigation as well.
Robolectric finds the result through com/android/tools/test_config.properties on the test class
path.

Usage: python3 tools/resources.py <project dir>
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.norrilin.healthy"
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"


def fix_values(text):
    """aapt v1 rewrites for a library's values XML."""
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    return re.sub(r'<attr\b[^>]*\bname="android:[^"]*"[^>]*>',
                  lambda tag: re.sub(r'\s+format="[^"]*"', '', tag.group(0)), text)


def fix_xml(text):
    """aapt v1 rewrites for a library's other XML files."""
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text.replace('="@id/', '="@+id/')


def api_level(folder):
    match = re.search(r'-v(\d+)(-|$)', folder)
    return int(match.group(1)) if match else 0


def copy_res(src, dst):
    """Copies a library's res/, skipping folders for API 30 and up, which aapt v1 can't link."""
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dst, folder, name)
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                text = fix_values(text) if folder.startswith("values") else fix_xml(text)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copyfile(path, out)


def unpack(aar, work, classes):
    """Unpacks one AAR; returns its package and its fixed res dir (or None)."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # Kotlin finds top-level functions through the .kotlin_module files.
                        if entry.endswith(".kotlin_module") or (entry.endswith(".class") and not entry.startswith("META-INF/")):
                            z.extract(entry, classes)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            copy_res(os.path.join(out, "res"), os.path.join(out, "res-aapt"))
        open(os.path.join(out, ".done"), "w").close()
    package = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
    res = os.path.join(out, "res-aapt")
    return package, res if os.path.isdir(res) else None


def add_navigation_class(r_java, xml_dir):
    """aapt v1 has no navigation folder, so the navigation graphs are xml resources; the app's R
    names each of them in R.navigation too, with the same id."""
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    xml_class = text[text.index("public static final class xml {"):]
    fields = []
    for name in sorted(os.listdir(xml_dir)):
        if ET.parse(os.path.join(xml_dir, name)).getroot().tag == "navigation":
            fields.append(re.search(r"public static final int %s=0x[0-9a-f]+;" % name[:-4], xml_class).group(0))
    navigation = "    public static final class navigation {\n%s    }\n" % "".join("        %s\n" % f for f in fields)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text.replace("    public static final class xml {", navigation + "    public static final class xml {", 1))


def merge_manifest(app_manifest, library_manifests, out):
    """Writes the app's manifest with the libraries' components added, as Android's manifest
    merger would (a provider that several libraries declare gets all their meta-data)."""
    ET.register_namespace("android", ANDROID)
    ET.register_namespace("tools", TOOLS)
    tree = ET.parse(app_manifest)
    application = tree.getroot().find("application")
    name = "{%s}name" % ANDROID
    components = {component.get(name): component for component in application}
    for path in library_manifests:
        library = ET.parse(path).getroot().find("application")
        for component in [] if library is None else library:
            known = components.get(component.get(name))
            if known is None:
                application.append(component)
                components[component.get(name)] = component
            else:
                names = [child.get(name) for child in known]
                known.extend(child for child in component if child.get(name) not in names)
    for element in tree.getroot().iter():
        for key in [key for key in element.attrib if key.startswith("{%s}" % TOOLS)]:
            del element.attrib[key]
    text = ET.tostring(tree.getroot(), encoding="unicode").replace("${applicationId}", APP_PACKAGE)
    with open(out, "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n' + text)


def main():
    project = os.path.abspath(sys.argv[1])
    target = os.path.join(project, "target")
    aars = os.path.join(target, "aars")
    work = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    r_out = os.path.join(target, "generated-sources", "r")
    manifest = os.path.join(target, "AndroidManifest.xml")
    assets = os.path.join(project, "src", "main", "assets")
    apk = os.path.join(target, "resources.ap_")
    os.makedirs(classes, exist_ok=True)
    packages, res_dirs, manifests = [], [], []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith(".aar"):
            package, res = unpack(os.path.join(aars, aar), work, classes)
            manifests.append(os.path.join(work, aar[:-4], "AndroidManifest.xml"))
            if res:
                res_dirs.append(res)
                if package not in packages and package != APP_PACKAGE:
                    packages.append(package)
    merge_manifest(os.path.join(project, "src", "main", "AndroidManifest.xml"), manifests, manifest)
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
               "-I", FRAMEWORK, "-S", os.path.join(project, "src", "main", "res")]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(assets):
        command += ["-A", assets]
    command += ["-J", r_out, "-F", apk, "--extra-packages", ":".join(packages)]
    if subprocess.run(command).returncode != 0:
        sys.exit("aapt could not link the resources (see above)")
    add_navigation_class(os.path.join(r_out, *APP_PACKAGE.split("."), "R.java"),
                         os.path.join(project, "src", "main", "res", "xml"))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={apk}\n"
                f"android_merged_assets={assets}\n"
                f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
