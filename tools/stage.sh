#!/usr/bin/env bash
# The compiled set, while not every source compiles yet: copies the sources of src/main/java that
# tools/compile-set.txt names (one path or glob per line, relative to src/main/java; a directory
# stands for all its files below; a line "!path" takes a path out again) into the staging dir.
# Classes of earlier builds are removed, so that a file that left the set can't hide behind them.
# Usage: stage.sh BASEDIR STAGED_DIR BUILD_DIR
set -euo pipefail
BASE=$1; OUT=$2; BUILD=$3
rm -rf "$OUT" "$BUILD/classes" "$BUILD/kotlin-classes"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
shopt -s nullglob globstar
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "!" ]; then
    for p in ${line:1}; do rm -rf "${OUT:?}/$p"; done
  else
    for p in $line; do cp -r --parents "$p" "$OUT/"; done
  fi
done < "$BASE/tools/compile-set.txt"
echo "stage: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) sources"
