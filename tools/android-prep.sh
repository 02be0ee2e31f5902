#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs (classes into target/classes, res
# fixed for Debian's API 29 framework-res), link the app's and libraries' resources with aapt2 into
# target/resources.ap_ with each library's R, and lay the sources to compile in target/app-src:
# src/main/java and stubs/, less the files README.md lists under "Not yet in the build".
set -euo pipefail
base=$1 target=$2
fw=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar work=$target/aapt2
mkdir -p "$aars" "$work/flat" "$target/classes"
packages=() overlays=()
for f in "$target"/aar-files/*.aar; do
  name=$(basename "$f" .aar) dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$f")
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && (cd "$target/classes" && jar xf "$j"); done
    rm -f "$target"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v3[0-9]*
      python3 "$base/tools/fix-library-res.py" "$dir/res"
      aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -f "$work/flat/$name.zip" ]; then overlays+=(-R "$work/flat/$name.zip"); packages+=("$pkg"); fi
done
rm -f "$work/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$work/app.zip"
rm -rf "$work/java"
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --no-version-vectors -o "$target/resources.ap_" --java "$work/java" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" "$work/app.zip" "${overlays[@]}"
rm -rf "$work/java/com/renbero/speedometer/speedcamera/detector/R.java"
src=$target/app-src
rm -rf "$src" && mkdir -p "$src"
cp -r "$base/src/main/java/." "$src/"
[ -d "$base/stubs" ] && cp -r "$base/stubs/." "$src/"
cp -r "$work/java/." "$src/"
sed -n '/^## Not yet in the build/,/^## /p' "$base/README.md" | grep -o '`src/main/java/[^`]*`' | tr -d '`' |
  while read -r p; do rm -rf "$src/${p#src/main/java/}"; done
