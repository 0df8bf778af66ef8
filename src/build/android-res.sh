#!/usr/bin/env bash
# Compile the app's res/ plus the res/ of every unpacked AAR with Debian's aapt2 (default) or aapt
# (Debian package `aapt`, Android 10; framework = package android-framework-res, API 29).
#   $1 = project basedir, $2 = build dir (target), $3 = aapt2 | aapt   (default aapt2)
# Produces: $2/generated-sources/r/<pkg>/R.java for the app package and for every AAR's package,
#           $2/resources.ap_ (binary resources + compiled manifest + assets, for Robolectric).
set -euo pipefail
base=$1; build=$2; tool=${3:-aapt2}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
[ -f "$framework" ] || { echo "missing $framework: apt-get install -y aapt android-framework-res" >&2; exit 1; }
work=$build/aapt; gen=$build/generated-sources/r
rm -rf "$work" "$gen"; mkdir -p "$work/flat" "$gen"
pkgs=(); resdirs=()
shopt -s nullglob
for d in "$build"/aar/*/; do
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pk" ] && pkgs+=("$pk")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  resdirs+=("${d%/}/res")
  # resources for API 31 and up name framework resources that the API 29 framework-res lacks
  rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-*
  for v in "$d"/res/values/values.xml; do
    [ -f "$v" ] || continue   # e.g. firebase-common: only res/values-v31, removed above
    # androidx.core >= 1.7 names android:lStar (API 31), unknown to the API 29 framework-res: make it a
    # local attr whose R.styleable field keeps its name (ColorStateListItem_android_lStar). (aapt and aapt2)
    sed -i 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#' "$v"
    if [ "$tool" = aapt ]; then
      # aapt (v1) does not know the <id> tag that AGP writes, and refuses a format on a framework attr
      sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
             -e 's#<attr format="[^"]*" name="android:\([^"]*\)"/>#<attr name="android:\1"/>#g' "$v"
    fi
  done
done
# the app's own com.prirovio.bottomnavigator view reads its package's R (CustomBottomNavigationView styleable)
pkgs+=(com.prirovio.bottomnavigator)
extra=(); [ ${#pkgs[@]} -gt 0 ] && extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
if [ "$tool" = aapt ]; then
  # aapt: the first -S wins, so the app's res comes first
  sargs=(-S "$base/src/main/res"); for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
  aapt package -f -m --auto-add-overlay -I "$framework" -M "$base/src/main/AndroidManifest.xml" \
    -J "$gen" "${sargs[@]}" "${extra[@]}" "${assets[@]}" -F "$build/resources.ap_"
else
  # aapt2: compile each res dir, then link; overlays (-R) given later win, so the app's res comes last
  overlays=()
  for r in "${resdirs[@]}"; do
    n=$(basename "$(dirname "$r")")
    aapt2 compile --dir "$r" -o "$work/flat/$n.flata"
    overlays+=(-R "$work/flat/$n.flata")
  done
  aapt2 compile --dir "$base/src/main/res" -o "$work/app.flata"
  aapt2 link -o "$build/resources.ap_" -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" --auto-add-overlay \
    "${extra[@]}" "${overlays[@]}" -R "$work/app.flata" "${assets[@]}"
fi
echo "$tool: $(find "$gen" -name R.java | wc -l) R.java files, $build/resources.ap_"
