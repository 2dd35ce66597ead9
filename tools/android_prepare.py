#!/usr/bin/env python3
"""Build step the Android Gradle plugin would do (run by pom.xml in generate-sources).

Unpacks the libraries that maven-dependency-plugin copied to <out>/libs: every jar and each AAR's
classes.jar go into <out>/classes; each AAR's res/ is copied with the three things Debian's aapt v1
rejects mended (../shared/ANDROID-BUILD.md). aapt then links src/main/res with them, writing R for
the app and the libraries into <out>/generated-sources/r and the resource table for Robolectric,
whose test_config.properties points at it.
"""
import re, shutil, subprocess, sys, zipfile
from pathlib import Path

ROOT = Path(__file__).resolve().parents[1]
OUT = Path(sys.argv[1]).resolve()
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# The first commit holds these R classes (view-tree tag ids only), so aapt writes none for them.
COMMITTED_R = {'androidx.lifecycle.runtime', 'androidx.lifecycle.ktx',
               'androidx.lifecycle.viewmodel.savedstate', 'androidx.savedstate.ktx'}


def mend_res(res):
    for f in res.rglob('*.xml'):
        text = original = f.read_text(encoding='utf-8')
        if f.parent.name.startswith('values'):
            text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
            text = re.sub(r'(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
        elif f.parent.name.startswith('layout'):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            f.write_text(text, encoding='utf-8')


def unpack():
    classes = OUT / 'classes'
    classes.mkdir(parents=True, exist_ok=True)
    res_dirs, packages = [], []
    for lib in sorted((OUT / 'libs').iterdir()):
        if lib.suffix == '.jar':
            jars = [lib]
        else:
            dest = OUT / 'aar' / lib.stem
            if not dest.exists():
                with zipfile.ZipFile(lib) as z:
                    z.extractall(dest)
                if (dest / 'res').is_dir():
                    mend_res(dest / 'res')
            jars = [j for j in [dest / 'classes.jar', *sorted((dest / 'libs').glob('*.jar'))] if j.exists()]
            res = dest / 'res'
            if res.is_dir() and any(res.iterdir()):
                res_dirs.append(res)
                manifest = (dest / 'AndroidManifest.xml').read_text(encoding='utf-8')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                if package not in COMMITTED_R and package not in packages:
                    packages.append(package)
        for jar in jars:
            with zipfile.ZipFile(jar) as z:
                # Kotlin finds top-level functions through META-INF/*.kotlin_module; signatures stay out.
                z.extractall(classes, [n for n in z.namelist() if not re.match(r'META-INF/[^/]*\.(SF|RSA|DSA|MF)$', n)])
    return res_dirs, packages


def link(res_dirs, packages):
    gen = OUT / 'generated-sources' / 'r'
    shutil.rmtree(gen, ignore_errors=True)
    gen.mkdir(parents=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', str(ROOT / 'src/main/AndroidManifest.xml'), '-S', str(ROOT / 'src/main/res')]
    for res in res_dirs:
        command += ['-S', str(res)]
    command += ['-I', FRAMEWORK, '-J', str(gen), '-F', str(OUT / 'icansave.ap_'),
                '--extra-packages', ':'.join(packages)]
    subprocess.run(command, check=True)
    # androidx.cardview.R must carry the table's ids (see README); it is compiled here, apart from
    # the sources, so that the committed copy of src/main/java is not met twice.
    cardview = OUT / 'generated-sources' / 'cardview-r'
    shutil.rmtree(cardview, ignore_errors=True)
    cardview.mkdir(parents=True)
    shutil.move(str(gen / 'androidx/cardview/R.java'), str(cardview / 'R.java'))
    subprocess.run(['javac', '-nowarn', '-d', str(OUT / 'classes'), str(cardview / 'R.java')], check=True)


def test_config():
    config = OUT / 'test-classes' / 'com' / 'android' / 'tools' / 'test_config.properties'
    config.parent.mkdir(parents=True, exist_ok=True)
    config.write_text(f'android_resource_apk={OUT / "icansave.ap_"}\n'
                      f'android_merged_manifest={ROOT / "src/main/AndroidManifest.xml"}\n'
                      'android_custom_package=com.cytelix.icansave\n', encoding='utf-8')


if __name__ == '__main__':
    link(*unpack())
    test_config()
