#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources (cwd = ${project.basedir}).
# Unpacks the AARs copied by maven-dependency-plugin, makes their res/ digestible for aapt v1,
# runs aapt (R.java for the app + every library package, and target/resources.ap_),
# and unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes).
set -euo pipefail
FRAMEWORK_RES="${1:-/usr/share/android-framework-res/framework-res.apk}"
T=target
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Up-to-date check (keeps R.java untouched so the compiler can stay incremental).
STAMP="$T/android-res.stamp"
if [ -f "$STAMP" ] && [ -f "$T/resources.ap_" ] && [ -d "$T/generated-sources/r" ] && [ -d "$T/classes/androidx" ] \
   && [ -z "$(find pom.xml tools src/main/AndroidManifest.xml src/main/res src/main/assets -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android resources up to date"; exit 0
fi
rm -rf "$T/aar" "$T/generated-sources/r" "$T/aapt-ids"
mkdir -p "$T/aar/main" "$T/aar/test" "$T/generated-sources/r" "$T/aapt-ids/res/values" "$T/classes" "$T/test-classes"
unpack() { # $1 = aar, $2 = dest dir, $3 = classes dir
  local d="$2/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
  done
}
for f in "$T"/aar-main/*.aar; do unpack "$f" "$T/aar/main" "$T/classes"; done
for f in "$T"/aar-test/*.aar; do                     # aar-test holds every AAR; keep only test-only ones
  if [ ! -f "$T/aar-main/$(basename "$f")" ]; then unpack "$f" "$T/aar/test" "$T/test-classes"; fi
done
# a module-info.class in target/classes would make surefire/javac switch to the module path
find "$T/classes" "$T/test-classes" -name module-info.class -delete
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# aapt v1 can't read some aapt2-era values XML: <id name=".."/> and android: attrs re-declared with a format.
find "$T/aar/main" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'

RESDIRS=(src/main/res); ASSETS=(); PKGS=""
# aapt v1 refuses non-ASCII asset file names: it gets the others, those are added to the apk afterwards
rm -rf "$T/assets"; mkdir -p "$T/assets/ascii" "$T/assets/other/assets"
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/ascii/"; ASSETS+=(-A "$T/assets/ascii"); fi
find "$T/assets/ascii" -type f -name '*[! -~]*' -exec mv {} "$T/assets/other/assets/" \;
for d in "$T"/aar/main/*/; do
  d="${d%/}"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then RESDIRS+=("$d/res"); fi
  if [ -n "$(ls -A "$d/assets" 2>/dev/null)" ]; then ASSETS+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="${PKGS:+$PKGS:}$p"
  fi
done
# aapt v1 rejects forward references (@id/x before @+id/x); pre-declare every @+id as a values id.
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${RESDIRS[@]}" || true; } | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/aapt-ids/res/values/aapt_ids.xml"
RESDIRS+=("$T/aapt-ids/res")
RES=(); for r in "${RESDIRS[@]}"; do RES+=(-S "$r"); done

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK_RES" --extra-packages "$PKGS" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
set +x
if [ -n "$(ls -A "$T/assets/other/assets")" ]; then (cd "$T/assets/other" && jar uf ../../resources.ap_ assets); fi
java tools/DowngradeFramelessClasses.java "$T/classes" "$T/test-classes"
touch "$STAMP"
