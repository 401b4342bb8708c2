#!/usr/bin/env python3
"""Finds the sources that compile together: compiles src/main/java and stubs/ with an empty
source path, drops each file that has an error, and repeats until the rest compiles clean.
Prints the dropped files (the compiler's exclude list) and, with --report, the errors of the
first round per folder. Needs `mvn generate-sources` and target/javac-cp.txt (see README)."""
import collections, os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp = open("target/javac-cp.txt").read().strip()
srcs = []
for top in ["src/main/java", "stubs", "target/generated-sources/r"]:
    for d, _, fs in os.walk(top):
        if top == "stubs" and "/cloud" in d + "/":
            continue
        srcs += [os.path.join(d, f) for f in fs if f.endswith(".java")]
fixed = {s for s in srcs if s.startswith("target/")}
out = tempfile.mkdtemp()
empty = tempfile.mkdtemp()
dropped = set()
first = None
while True:
    live = [s for s in srcs if s not in dropped]
    with open(os.path.join(out, "args"), "w") as f:
        f.write("\n".join(live))
    r = subprocess.run(["javac", "-nowarn", "-Xmaxerrs", "1000000", "-processorpath", next((j for j in cp.split(":") if "/lombok-" in j), ""), "-implicit:none",
                        "-sourcepath", empty, "-d", os.path.join(out, "c"), "-cp", cp, "@" + os.path.join(out, "args")],
                       capture_output=True, text=True)
    bad = {m for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)}
    if first is None:
        first = r.stderr
    bad -= fixed
    if not bad:
        break
    dropped |= bad
    print(f"round: {len(bad)} more files dropped, {len(dropped)} in all", file=sys.stderr)
if "--report" in sys.argv:
    per = collections.Counter(os.path.dirname(m) for m in re.findall(r"^(\S+\.java):\d+: error", first, re.M))
    for d, n in per.most_common():
        print(f"{n:7d} {d}", file=sys.stderr)
for s in sorted(dropped):
    print(s)
