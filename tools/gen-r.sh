#!/bin/sh
# Unpacks the AARs in target/aar (classes into target/classes) and makes R and the libraries' R classes with aapt.
# The old support AARs (android.support.*, android.arch.*) give their classes and package only: their R classes
# are made from the androidx res, which hold the same names.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=""
PKGS=""
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in
    android.support.*|android.arch.*) ;;
    *) if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi ;;
  esac
  PKGS="$PKGS $pkg"
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | grep -v '^com.renlalia.duorou$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ --extra-packages "$PKGS"
