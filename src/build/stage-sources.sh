#!/usr/bin/env bash
# Copy src/main/java into the staged source root that kotlinc and javac compile, leaving out every path
# listed in build/not-yet-built.txt (one path a line, relative to src/main/java; a folder leaves out all below it).
#   $1 = project basedir, $2 = staged source root, $3 = the list (default build/not-yet-built.txt)
set -euo pipefail
base=$1; out=$2; list=${3:-$1/build/not-yet-built.txt}
rm -rf "$out"; mkdir -p "$out"
cp -r "$base/src/main/java/." "$out/"
while IFS= read -r p || [ -n "$p" ]; do
  p=${p%%#*}; p=$(echo "$p" | xargs)
  [ -n "$p" ] && rm -rf "$out/$p"
done < "$list"
echo "staged $(find "$out" -name '*.java' -o -name '*.kt' | wc -l) source files"
