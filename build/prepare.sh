#!/usr/bin/env bash
# Prepares a build: the compile set (src/main/java less excluded-sources.txt, plus stubs/) in
# target/src-included, and each AAR's classes unpacked onto the class path (target/classes).
# Arguments: "true" to take every file, the list ignored (the whole-tree compile), or a file
# listing the paths to take; the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
whole=${1:-false}
t=$(realpath -m "${2:-target}")
rm -rf $t/src-included && mkdir -p $t/src-included $t/classes $t/aar
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $t/all-sources.txt
# excluded-sources.txt opens with the repeats (one copy of each class is built), up to its first
# blank line; the whole-tree compile leaves those out too.
if [ "$whole" = true ]; then sed '/^\s*$/q' excluded-sources.txt | grep -v '^#' | sed 's|^src/main/java/||' | sort -u \
  | comm -23 $t/all-sources.txt - > $t/compile-set.txt
elif [ -f "$whole" ]; then sed "s|^src/main/java/||" "$whole" | sort -u | comm -12 $t/all-sources.txt - > $t/compile-set.txt
else grep -v '^\s*$\|^#' excluded-sources.txt | sed 's|^src/main/java/||' | sort -u | comm -23 $t/all-sources.txt - > $t/compile-set.txt; fi
(cd src/main/java && xargs -r -a $t/compile-set.txt cp -l --parents -t $t/src-included)
[ -d stubs ] && cp -rl stubs/. $t/src-included/ || true
for aar in $t/aars/*.aar; do
  n=$(basename "$aar" .aar); d=$t/aar/$n
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -x 'META-INF/*' -d $t/classes 2>/dev/null || [ $? -le 11 ]
    mkdir -p "$d/meta" && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$d/meta" 2>/dev/null || true
  done
  if [ -d "$d/meta/META-INF" ]; then mkdir -p $t/classes/META-INF
    for m in "$d"/meta/META-INF/*.kotlin_module; do [ -f "$m" ] && cp "$m" "$t/classes/META-INF/$n-$(basename "$m")"; done; fi
  touch "$d/.done"
done

# Resources: aapt over src/main/AndroidManifest.xml, src/main/res and the AARs' res/, giving the
# resource APK, the R classes and Robolectric's test_config.properties (build/aapt.sh).
bash build/aapt.sh $t
