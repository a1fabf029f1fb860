#!/usr/bin/env bash
# The compiled set, while not every source compiles yet: copies the sources that the lists
# tools/compile-set/*.txt name (one path or glob per line, relative to the project: under
# src/main/java/ or stubs/java/; a directory stands for all its files) into the staging dir,
# each under its package path. The set is the union of the lists (and of $EXTRA_LIST, a list
# being tried out). Classes of earlier builds are removed, so that a file that left the set
# can't hide behind them.
# Usage: stage.sh BASEDIR STAGED_DIR BUILD_DIR
set -euo pipefail
BASE=$1; OUT=$2; BUILD=$3
rm -rf "$OUT" "$BUILD/classes" "$BUILD/kotlin-classes"; mkdir -p "$OUT"
cd "$BASE"
shopt -s nullglob globstar
cat tools/compile-set/*.txt ${EXTRA_LIST:+"$EXTRA_LIST"} | sed 's/#.*//' | while read -r line; do
  [ -z "$line" ] && continue
  for p in $line; do
    for root in src/main/java stubs/java; do
      case "$p" in "$root"/*) (cd "$root" && cp -r --parents "${p#$root/}" "$OUT/");; esac
    done
  done
done
echo "stage: $(find "$OUT" -name '*.java' -o -name '*.kt' | wc -l) sources"
