#!/bin/sh -e
# Unpacks the support library's AARs (classes onto the class path, res for aapt) and makes R and
# target/res.ap_ with Debian's aapt.
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${P#:}" -F res.ap_
