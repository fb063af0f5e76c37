#!/usr/bin/env bash
# The resources step of build/prepare.sh: compiles src/main/AndroidManifest.xml and src/main/res,
# with each AAR's res/ (a copy rewritten into the form that Debian's aapt reads), into
# <build>/resources.ap_; writes com.valmerix.R into <build>/src-included, each library package's R
# (its R.txt names, the ids of the app's table) compiled into <build>/classes, and
# com/android/tools/test_config.properties for Robolectric. Argument: the build folder.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$(realpath -m "${1:-target}")
a=$t/aapt
mkdir -p $a/res

# Each AAR's res/, rewritten once: no API 30+ folders, <id name/> as <item type="id"/>, no formats
# on android: attrs, no android:lStar, macros replaced by their values, fractions typed, and layouts'
# "@id/" as "@+id/".
for d in $t/aar/*/; do
  n=$(basename "$d"); r=$a/res/$n
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  [ -f "$r.done" ] && continue
  rm -rf "$r"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
  find "$r" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
  find "$r" -type f -name '*.xml' -print0 | perl -e '
    my @f = do { local $/ = "\0"; map { chomp; $_ } <STDIN> }; my %m;
    for my $f (@f) { open my $h, "<", $f or die; local $/; my $s = <$h>;
      while ($s =~ m{<macro\s+name="([^"]+)"\s*>([^<]*)</macro>}g) { $m{$1} = $2 } }
    for (1..5) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([\w.]+)}{$m{$1} // $&}ge } }
    while (my $f = shift @f) { open my $h, "<", $f or die; local $/; my $s = <$h>; close $h;
      my $o = $s;
      $s =~ s{\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>}{}g;
      $s =~ s{\@macro/([\w.]+)}{$m{$1} // $&}ge;
      if ($f =~ m{/values[^/]*/[^/]+$}) {
        $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
        $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
        $s =~ s{\s*<attr\s+name="android:lStar"\s*/>}{}g;
        $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      } else { $s =~ s{"\@id/}{"\@+id/}g }
      if ($s ne $o) { open $h, ">", $f or die; print $h $s; close $h } }'
  touch "$r.done"
done

# The merged manifest: the app's, with each AAR's permissions and application components (one of
# each name; a provider that several AARs declare gathers their meta-data) and ${applicationId}
# replaced; tools: attributes dropped.
perl -0777 -e '
  my ($app, @libs) = @ARGV; local $/;
  my $read = sub { open my $h, "<", $_[0] or die; my $s = <$h>; $s =~ s/<!--.*?-->//gs; $s };
  my $m = $read->($app); my ($perms, $parts) = ("", "");
  my %have = map { $_ => 1 } $m =~ /<(?:uses-permission|activity|activity-alias|service|receiver|provider|meta-data)\b[^>]*?android:name="([^"]+)"/g;
  my %extra;
  for my $f (@libs) {
    my $l = $read->($f); $l =~ s/\$\{applicationId\}/com.valmerix/g; $l =~ s/\s+tools:\w+="[^"]*"//g;
    while ($l =~ m{(<(?:uses-)?permission\b[^>]*?android:name="([^"]+)"[^>]*?/>)}g) { $perms .= "    $1\n" unless $have{$2}++ }
    my ($a) = $l =~ m{<application\b[^>]*?(?<!/)>(.*?)</application>}s or next;
    while ($a =~ m{(<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\b(?:[^>]*?/>|.*?</\2\s*>))}gs) {
      my $e = $1; my ($n) = $e =~ /android:name="([^"]+)"/;
      if (!$have{$n}++) { $parts .= "        $e\n"; next }
      $extra{$n} .= join "", map { "            $_\n" } $e =~ m{(<meta-data\b[^>]*?/>)}g;
    }
  }
  for my $n (keys %extra) { my $x = $extra{$n};
    $parts =~ s{(<(\w[\w-]*)\b[^>]*?android:name="\Q$n\E"[^>]*?(?<!/)>)}{$1\n$x}s
      or $parts =~ s{(<(\w[\w-]*)\b[^>]*?android:name="\Q$n\E"[^>]*?)\s*/>}{$1>\n$x        </$2>}s }
  $m =~ s{(\n\s*<application\b)}{\n$perms$1}; $m =~ s{(\s*</application>)}{\n$parts$1};
  print $m' src/main/AndroidManifest.xml $t/aar/*/AndroidManifest.xml > $a/AndroidManifest.xml.tmp
cmp -s $a/AndroidManifest.xml.tmp $a/AndroidManifest.xml && rm $a/AndroidManifest.xml.tmp || mv $a/AndroidManifest.xml.tmp $a/AndroidManifest.xml

# The assets of the app and the AARs, which go into the resource APK (Robolectric reads them there).
rm -rf $a/assets && mkdir -p $a/assets
for d in src/main/assets $t/aar/*/assets; do if [ -d "$d" ]; then cp -rlf "$d/." $a/assets/; fi; done

# The resource APK, the R.txt of the app's table, and R.java for the app and the two-factor module;
# skipped while nothing has changed since the last run.
if [ ! -f $t/resources.ap_ ] || [ ! -f $t/classes/androidx/core/R.class ] \
   || [ -n "$(find $a/AndroidManifest.xml src/main/res $a/res -newer $t/resources.ap_ -print -quit)" ]; then
  rm -rf $a/gen $a/lib-src $a/symbols && mkdir -p $a/gen $a/lib-src $a/symbols
  aapt package -f -m --auto-add-overlay -M $a/AndroidManifest.xml -S src/main/res $(ls -d $a/res/*/ | sed 's/^/-S /') \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages com.drabedor.android.twofa \
    -A $a/assets -J $a/gen -F $t/resources.ap_.tmp --output-text-symbols $a/symbols 2>&1 \
    | { grep -v 'skipping file\|libpng warning\|nothing matches overlay' || true; }
  [ -f $t/resources.ap_.tmp ] || { echo "aapt failed" >&2; exit 1; }

  # Each library package's R: the names of its R.txt with the ids of the app's table. A styleable
  # entry for an android: attribute newer than aapt's framework (android:lStar) joins its array,
  # which stays sorted, and the indexes follow.
  for d in $t/aar/*/; do
    [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
    echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d/R.txt"
  done > $a/lib-r.txt
  # and the names that the tree's own files in a library package read from that package's R
  rm -rf $a/own-r && mkdir -p $a/own-r
  for p in $(awk '{print $1}' $a/lib-r.txt | sort -u); do
    d=src/main/java/$(echo $p | tr . /); [ -d $d ] || continue
    find $d -maxdepth 1 -type f \( -name '*.java' -o -name '*.kt' \) -exec grep -hoE '(^|[^.[:alnum:]_])R\.[a-z]+\.[A-Za-z0-9_]+' {} + \
      | sed -E 's/^.*R\.([a-z]+)\.(.*)$/int \1 \2 0x0/' | grep -v '^int styleable' | sort -u > $a/own-r/$p.txt || true
    if [ -s $a/own-r/$p.txt ]; then echo "$p $a/own-r/$p.txt" >> $a/lib-r.txt; fi
  done
  awk -v out=$a/lib-src '
    function num(s,   i, n, c) { if (s !~ /^0x/) return s + 0
      n = 0; s = tolower(substr(s, 3)); for (i = 1; i <= length(s); i++) n = n * 16 + index("0123456789abcdef", substr(s, i, 1)) - 1
      return n }
    BEGIN { newer["lStar"] = "0x0101056a" }
    FNR == 1 { file++ }
    file == 1 { pkg[$2] = $1; next }
    file == 2 {
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v); arr[$3] = v }
      else val[$2 " " $3] = $4
      next }
    {
      p = pkg[FILENAME]; if (p == "" || p == "com.valmerix") next
      pkgs[p] = 1
      if ($1 == "int[]") { cur = $3; if ($3 in arr) { sty[p] = sty[p] " " $3 } next }
      if ($2 == "styleable") { want[p, $3] = cur; next }
      if (($2 " " $3) in val && !((p, $2, $3) in seen)) { seen[p, $2, $3] = 1; body[p, $2] = body[p, $2] "        public static int " $3 " = " val[$2 " " $3] ";\n"; types[p] = types[p] " " $2 }
    }
    END {
      for (p in pkgs) {
        s = ""; ns = split(sty[p], names, " ")
        for (k = 1; k <= ns; k++) { name = names[k]; if ((p, "S" name) in seen) continue; seen[p, "S" name] = 1
          m = split(arr[name], ids, /, */); for (i = 1; i <= m; i++) old[i - 1] = ids[i]
          for (q in newer) if ((p, name "_android_" q) in want && !(("styleable " name "_android_" q) in val)) ids[++m] = newer[q]
          for (i = 2; i <= m; i++) { x = ids[i]; j = i - 1; while (j > 0 && num(ids[j]) > num(x)) { ids[j + 1] = ids[j]; j-- } ids[j + 1] = x }
          list = ""; for (i = 1; i <= m; i++) { list = list (i > 1 ? ", " : "") ids[i]; pos[ids[i]] = i - 1 }
          s = s "        public static int[] " name " = { " list " };\n"
          for (w in want) { split(w, wk, SUBSEP); if (wk[1] != p || want[w] != name) continue
            if (("styleable " wk[2]) in val) s = s "        public static int " wk[2] " = " pos[old[val["styleable " wk[2]]]] ";\n"
            else { a = substr(wk[2], length(name) + 10); if (substr(wk[2], length(name) + 1, 9) == "_android_" && (a in newer)) s = s "        public static int " wk[2] " = " pos[newer[a]] ";\n" } }
          delete pos; delete old }
        text = ""; nt = split(types[p], tl, " "); delete done
        for (i = 1; i <= nt; i++) if (!(tl[i] in done)) { done[tl[i]] = 1; text = text "    public static final class " tl[i] " {\n" body[p, tl[i]] "    }\n" }
        if (s != "") text = text "    public static final class styleable {\n" s "    }\n"
        d = out "/" p; system("mkdir -p " d)
        printf "package %s;\n\npublic final class R {\n%s}\n", p, text > (d "/R.java"); close(d "/R.java")
      }
    }' $a/lib-r.txt $a/symbols/R.txt $(awk '{print $2}' $a/lib-r.txt)
  find $a/lib-src -name R.java > $a/lib-src.txt
  "${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 --release 17 -d $t/classes @$a/lib-src.txt
  mv $t/resources.ap_.tmp $t/resources.ap_
fi
mkdir -p $t/src-included/com/valmerix $t/src-included/com/drabedor/android/twofa
cp $a/gen/com/valmerix/R.java $t/src-included/com/valmerix/R.java
cp $a/gen/com/drabedor/android/twofa/R.java $t/src-included/com/drabedor/android/twofa/R.java

mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$a/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$a/assets
android_custom_package=com.valmerix
PROPS
