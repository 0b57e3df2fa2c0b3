#!/usr/bin/env bash
# Run by Maven at generate-sources. Args: <basedir> <target dir> <java.home>
set -euo pipefail
base=$1; out=$2; jar="$3/bin/jar"; fw=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
# 1. unzip target/aars/x.aar -> target/aars/x/; its classes.jar (+ libs/*.jar) -> target/classes (test AARs -> test-classes)
explode() { # <dir with *.aar> <dest classes dir>
  [ -d "$1" ] || return 0; mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && "$jar" xf "$(realpath "$a")")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && "$jar" xf "$(realpath "$j")"); done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
explode "$out/aars" "$out/classes"
explode "$out/test-aars" "$out/test-classes"
# 2. aapt: app res first (wins), each AAR's res as overlay; an R class for every AAR's package; assets into the apk
args=(-S "$base/src/main/res"); pkgs=()
for a in "$out"/aars/*.aar; do
  d="${a%.aar}"; [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
gen="$out/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${args[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
