"""Rewrites library resources that Debian's API 29 framework-res and aapt2 2.19 can't take:
android:lStar (API 31) becomes a plain attr, and material's <macro> entries are inlined."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
macros = {}
for f in res.glob('values*/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value.strip()
for f in list(res.glob('*/*.xml')):
    text = f.read_text()
    new = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    new = re.sub(r'\s*<attr name="android:lStar"[^/]*/>', '', new) if 'declare-styleable' not in new else new
    new = re.sub(r'android:lStar="[^"]*"', '', new)
    new = re.sub(r'<item name="android:lStar">[^<]*</item>', '', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    for _ in range(3):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    if new != text:
        f.write_text(new)
