#!/usr/bin/env bash
# The whole-tree compile for developers: every file under src/main/java (and stubs/), with
# excluded-sources.txt ignored and no error cap. It need not pass. It leaves, in <build-dir>/whole/:
# kotlin.log and java.log (all messages), errors-by-file.txt (error count per file, most first).
# Usage: build/whole-tree.sh [both|kotlin|java] [build-dir]   (defaults: both, target-whole)
# "java" runs javac over the Java files alone (fast); their references to Kotlin classes then
# show as missing: read past them.
set -u
cd "$(dirname "$0")/.."
what=${1:-both}; d=$(realpath -m "${2:-target-whole}"); w=$d/whole
mkdir -p "$w"; rm -f "$w"/*.log
mvn -B -q -o -Dwhole=true -Dbuild.dir="$d" generate-sources dependency:build-classpath \
  -Dmdep.outputFile="$d/cp.txt" > "$w/prepare.log" 2>&1 || { cat "$w/prepare.log"; exit 1; }
if [ "$what" != java ]; then
  mvn -B -o -Dwhole=true -Dbuild.dir="$d" -Dkotlin.compiler.daemon=false \
    kotlin:compile@compile > "$w/kotlin.log" 2>&1
  echo "kotlin: $(grep -c '^\[ERROR\] file:' "$w/kotlin.log") errors"
fi
if [ "$what" != kotlin ]; then
  find "$d/src-included" -name '*.java' > "$w/java-files.txt"
  javac --release 17 -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 1000000 -implicit:none \
    -cp "$(cat "$d/cp.txt"):$d/classes" -d "$w/javac-out" @"$w/java-files.txt" > "$w/java.log" 2>&1
  echo "java: $(grep -c ': error:' "$w/java.log") errors"
fi
cat "$w"/*.log 2>/dev/null | grep -oP "(?<=file://)\S+?\.kt(?=:\d)|^\S+?\.java(?=:\d+: error)" \
  | sed "s|^$d/src-included/||" | sort | uniq -c | sort -rn > "$w/errors-by-file.txt"
echo "files with errors: $(wc -l < "$w/errors-by-file.txt") (see $w/errors-by-file.txt)"
