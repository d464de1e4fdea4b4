#!/usr/bin/env python3
"""Prepares the Android parts that plain Maven cannot, then runs Maven.

  python3 tools/build.py [maven goals...]     (default: test)

1. Installs Debian's aapt and android-framework-res when they are missing.
2. Walks the dependency graph; every AAR gets its classes.jar installed as the .jar of the
   same coordinates in the local repository, so Maven resolves the graph as plain jars.
3. Compiles src/main/res with the AARs' res folders into target/app.ap_ and R classes
   (the app's and, through --extra-packages, each library package's).
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.velrarel.fantasyfootballfix"
MVN = ["mvn", "-B", "-q"]


def run(cmd, **kw):
    print("+", " ".join(cmd)[:200], flush=True)
    return subprocess.run(cmd, check=True, **kw)


def ensure_tools():
    if shutil.which("aapt") and os.path.isfile(FRAMEWORK):
        return
    run(["apt-get", "update", "-qq"])
    run(["apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"])


def artifacts():
    out = os.path.join(TARGET, "deps.txt")
    run(MVN + ["org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree", "-DoutputFile=" + out], cwd=ROOT)
    found = {}
    for line in open(out):
        m = re.search(r"([\w.-]+):([\w.-]+):(aar|jar|pom):([\w.-]+):(\w+)", line)
        if m:
            g, a, t, v, _ = m.groups()
            found[(g, a, v)] = found.get((g, a, v), set()) | {t}
    return found


def path(g, a, v, ext):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def packaging(g, a, v):
    try:
        m = re.search(r"<packaging>(\w+)</packaging>", open(path(g, a, v, "pom")).read())
        return m.group(1) if m else "jar"
    except OSError:
        return "jar"


def version_key(v):
    return [int(x) if x.isdigit() else 0 for x in re.split(r"[.-]", v)]


def fetch_aars(wanted):
    """Downloads all missing .aar files in one Maven run, through a throw-away pom."""
    missing = [k for k in wanted if not os.path.isfile(path(*k, "aar"))]
    if not missing:
        return
    work = os.path.join(TARGET, "aar-fetch")
    os.makedirs(work, exist_ok=True)
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in missing)
    open(os.path.join(work, "pom.xml"), "w").write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f"<groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>")
    subprocess.run(MVN + ["org.apache.maven.plugins:maven-dependency-plugin:3.6.1:resolve", "-DincludeTypes=aar"], cwd=work)


def rewrite_res(src, dst):
    """Copies an AAR's res folder, rewritten for aapt 1."""
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding="utf-8").read()):
                    macros[m.group(1)] = m.group(2)
    for dirpath, _, files in os.walk(src):
        folder = os.path.basename(dirpath)
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) >= 30:
            continue
        out_dir = os.path.join(dst, os.path.relpath(dirpath, src))
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(out_dir, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            if folder.startswith(("layout", "menu", "xml")):
                text = text.replace('"@id/', '"@+id/')
            open(d, "w", encoding="utf-8").write(text)


def prepare_aars(found):
    aar_keys = [k for k, types in found.items() if "aar" in types or packaging(*k) == "aar"]
    fetch_aars(aar_keys)
    res_dirs, packages, newest = [], [], {}
    for g, a, v in aar_keys:
        if (g, a) not in newest or version_key(v) > version_key(newest[(g, a)]):
            newest[(g, a)] = v
    res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(res_root, ignore_errors=True)
    for g, a, v in sorted(aar_keys):
        aar = path(g, a, v, "aar")
        jar = path(g, a, v, "jar")
        if not os.path.isfile(aar):
            if not os.path.isfile(jar):  # a Kotlin-multiplatform root with no file of its own
                zipfile.ZipFile(jar, "w").close()
            continue
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if not os.path.isfile(jar) or os.path.getmtime(jar) < os.path.getmtime(aar):
                if "classes.jar" in names:
                    open(jar, "wb").write(z.read("classes.jar"))
                else:
                    zipfile.ZipFile(jar, "w").close()
            manifest = z.read("AndroidManifest.xml").decode("utf-8") if "AndroidManifest.xml" in names else ""
            pkg = re.search(r'package="([^"]+)"', manifest)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in names)
            if has_res or "R.txt" in names:
                if pkg:
                    packages.append(pkg.group(1))
            if has_res and newest[(g, a)] == v:
                raw = os.path.join(TARGET, "aar-raw", f"{g}_{a}")
                shutil.rmtree(raw, ignore_errors=True)
                z.extractall(raw, [n for n in names if n.startswith("res/")])
                out = os.path.join(res_root, f"{g}_{a}")
                rewrite_res(os.path.join(raw, "res"), out)
                res_dirs.append(out)
    return res_dirs, sorted(set(packages) - {PACKAGE})


def compile_res(res_dirs, packages):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-J", gen, "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(TARGET, "app.ap_"),
            "--output-text-symbols", TARGET]
    run(cmd)


def test_config():
    d = os.path.join(TARGET, "test-config", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n")
        f.write(f"android_merged_resources={ROOT}/src/main/res\n")
        f.write(f"android_merged_assets={ROOT}/src/main/assets\n")
        f.write(f"android_resource_apk={TARGET}/app.ap_\n")
        f.write(f"android_custom_package={PACKAGE}\n")


def digest(*paths):
    h = hashlib.sha1()
    for top in paths:
        for dirpath, dirs, files in os.walk(top) if os.path.isdir(top) else [("", [], [top])]:
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                h.update(os.path.relpath(p, ROOT).encode() + open(p, "rb").read())
    return h.hexdigest()


def main():
    os.makedirs(TARGET, exist_ok=True)
    ensure_tools()
    stamp = os.path.join(TARGET, "prepared.stamp")
    key = digest(os.path.join(ROOT, "pom.xml"), os.path.join(ROOT, "src/main/res"),
                 os.path.join(ROOT, "src/main/AndroidManifest.xml"), os.path.abspath(__file__))
    if not (os.path.isfile(stamp) and open(stamp).read() == key):
        res_dirs, packages = prepare_aars(artifacts())
        compile_res(res_dirs, packages)
        open(stamp, "w").write(key)
    test_config()
    goals = sys.argv[1:] or ["test"]
    sys.exit(subprocess.run(["mvn", "-B"] + goals, cwd=ROOT).returncode)


if __name__ == "__main__":
    main()
