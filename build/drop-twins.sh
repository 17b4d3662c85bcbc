#!/usr/bin/env bash
# Deletes each class the processors generated that the first commit already ships: a file of the same path
# (.java or .kt), or a Kotlin file of that package declaring the class (the Moxy states in *ViewState.kt).
set -euo pipefail
gen=$1 src=$2
[ -d "$gen" ] || exit 0
cd "$gen"
find . -name '*.java' | while read -r f; do
  name=$(basename "$f" .java) dir=$(dirname "$f")
  if [ -e "$src/$f" ] || [ -e "$src/${f%.java}.kt" ] ||
     grep -qsF "class \`$name\`" "$src/$dir"/*.kt; then rm "$f"; fi
done
