#!/usr/bin/env bash
# Unpacks every AAR fetched by aars/pom.xml: classes.jar (and libs/*.jar) into target/classes, res/ into
# target/unpacked/<aar>/res with the fixes Debian's aapt v1 needs; lists the res folders and R packages.
set -euo pipefail
t=$1
rm -rf "$t/unpacked" "$t/classes" && mkdir -p "$t/unpacked" "$t/classes"
: > "$t/aar-res.txt"; : > "$t/aar-packages.txt"
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  name=$(basename "$aar" .aar); d="$t/unpacked/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    echo "$d/res" >> "$t/aar-res.txt"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1 >> "$t/aar-packages.txt"
  fi
done
