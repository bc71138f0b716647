#!/usr/bin/env bash
# Adds to build-excludes.txt every file that fails to compile, until the build compiles.
# Usage: tools/exclude-loop.sh REPO [--fresh | --retry REGEX]
cd "${1:-.}"
# --fresh: start from an empty list, so that every file that compiles now comes off it.
[ "${2:-}" = --fresh ] && : > build-excludes.txt
# --retry REGEX: take the listed files matching REGEX off the list first (those that still fail go back on).
[ "${2:-}" = --retry ] && { grep -vE "$3" build-excludes.txt > /tmp/ex.$$; mv /tmp/ex.$$ build-excludes.txt; }
for i in $(seq 1 40); do
  mvn -o -q compile > ${TMPDIR:-/tmp}/loop.$$.log 2>&1 && { echo "compiled after $i rounds"; break; }
  sed 's/\x1b\[[0-9;]*m//g' ${TMPDIR:-/tmp}/loop.$$.log > ${TMPDIR:-/tmp}/loop.$$.txt
  bad=$( { grep -oE "/target/filtered-src/[^:]+\.(kt|java)" ${TMPDIR:-/tmp}/loop.$$.txt;
           grep -A200 "Supertypes of the following classes cannot be resolved" ${TMPDIR:-/tmp}/loop.$$.txt | grep -oE "class [a-zA-Z0-9_.]+" | awk '{print $2}' |
             while read c; do f=src/main/java/$(echo $c | tr . /); for e in java kt; do [ -f $f.$e ] && echo /target/filtered-src/${f#src/main/java/}.$e; done; done; } |
         sed 's#.*/target/filtered-src/##' | sort -u)
  n=$(echo "$bad" | grep -c . )
  if [ "$n" = 0 ]; then echo "no file named in errors:"; grep ERROR ${TMPDIR:-/tmp}/loop.$$.txt | head -20; break; fi
  echo "round $i: excluding $n"
  { cat build-excludes.txt; echo "$bad"; } | grep . | sort -u > /tmp/ex.$$ && mv /tmp/ex.$$ build-excludes.txt
done
