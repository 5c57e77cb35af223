#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes (the class
# path of the build, the tests and the example), their res/ is linked with the app's own by
# Debian's aapt, which writes R.java for the app, its other R packages and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/generated-sources/r"
res=(-S src/main/res)
packages=com.zenvetia.module.core:l9
for aar in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
    done
    # aapt v1 knows <item type="id"/> only, not aapt2's <id/>; and its framework (API 29) has no
    # android:lStar (API 31), which androidx.core declares in a styleable: an attribute of the app
    # named android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that its code reads.
    if [ -d "$d/res" ]; then
      { grep -rlE '<id name=|"android:lStar"' "$d/res" || true; } | xargs -r sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g'
    fi
  fi
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res+=(-S "$d/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk
