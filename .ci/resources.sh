#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes) and makes R with Debian's aapt.
set -eu
cd "$(dirname "$0")/.."
t=target; mkdir -p $t/classes $t/generated-sources/r $t/aar-x
res=(); pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar); rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$(realpath "../../../$aar")")
  [ -f "$d/classes.jar" ] && (cd $t/classes && jar xf "../../$d/classes.jar" && rm -rf META-INF)
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" ${extra:+--extra-packages "$extra"} \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
