#!/usr/bin/env bash
# Links src/main/res with the AARs' res/ by Debian's aapt against framework-res.apk: writes R for every R package
# the built sources use (one id space) and the resource APK Robolectric loads (target/resources.ap_).
set -euo pipefail
root=$1 t=$2 aars=$3
r="$t/generated-sources/r" gen="$t/gen-res/values" pub="$t/gen-public/values"
rm -rf "$r" "$t/gen-res" "$t/gen-public" && mkdir -p "$r" "$gen" "$pub"
mapfile -t libres < "$aars/aar-res.txt"
# Forward @id/ references: every @+id/ name declared anywhere, as plain id items.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$root/src/main/res" "${libres[@]}" 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$gen/ids.xml"
# aapt v1 aborts unless the first type slot is attr or empty. The shipped cardview R pins attr at 0x04, so every
# type gets a fixed id (the order aapt2 gives, slot 0x01 left empty) by one public entry of a resource it holds.
declare -A typeid=([anim]=02 [animator]=03 [bool]=05 [drawable]=08 [font]=09 [id]=0a [integer]=0b [interpolator]=0c
  [layout]=0d [menu]=0e [mipmap]=0f [plurals]=10 [raw]=11 [string]=12 [xml]=14 [array]=15 [transition]=16 [fraction]=17)
{ for d in "$root/src/main/res" "${libres[@]}"; do
    find "$d" -mindepth 2 -maxdepth 2 -type f ! -path '*/values*/*' | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^./]+)[^/]*$#\1 \3#'
    { grep -rhoE '<(string|bool|integer|plurals|array|string-array|integer-array|drawable|fraction|item type="[a-z]+") name="[^":]+"' "$d" || true; } |
      sed -E 's#<item type="([a-z]+)"#<\1#; s#<(string|integer)-array#<array#; s#<([a-z]+) name="([^"]+)"#\1 \2#'
  done; } | sort -u -k1,1 | {
  echo '<resources>'
  while read -r type name; do
    if [ -n "${typeid[$type]:-}" ]; then echo "  <public type=\"$type\" name=\"$name\" id=\"0x7f${typeid[$type]}0000\"/>"; fi
  done
  echo '</resources>'; } > "$pub/public-types.xml"
# The app's R packages: those imported by the built sources, and the packages that use R unqualified.
src="$t/main-src"
pkgs=$( { grep -rhoE '^import co\.jalrovex[a-z_.]*\.R;?$' "$src" | sed 's/^import //; s/\.R;\?$//'
          grep -rlE '(^|[^.A-Za-z_])R\.(id|layout|string|drawable|color|dimen|style|anim|menu|plurals|array|font|raw|xml|attr|styleable|integer|bool)\b' "$src" --include='*.kt' --include='*.java' |
            xargs -r grep -L '^import .*\.R;\?$' | xargs -r grep -hm1 '^package ' | sed 's/^package //; s/;$//'
          cat "$aars/aar-packages.txt"; } | grep -vx 'androidx.cardview' | sort -u | paste -sd: )
args=(); for d in "${libres[@]}"; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$t/gen-public" -S "$root/src/main/res" "${args[@]}" -S "$t/gen-res" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$r" --extra-packages "$pkgs" -F "$t/resources.ap_"
# android:lStar (API 31) is not in framework-res 29, so the unpacked AARs drop it; androidx.core still reads its
# styleable index, which here names the library's own lStar attribute.
find "$r" -name R.java -exec sed -i -E 's/^(\s*public static final int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \2;/' {} +
rm -rf "$r/androidx/cardview"   # src/main/java/androidx/cardview/R.java is the copy that is built
