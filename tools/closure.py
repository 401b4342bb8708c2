#!/usr/bin/env python3
"""Finds the sources that compile together: compiles src/main/java and stubs/ with an empty
source path, drops each file that has an error, and repeats until the rest compiles clean; then
the same for the tests (src/test/java, stubs/cloud) against what compiled.
Prints the dropped files (`test:` before a test source) and, with --report, the first round's
errors per folder. Needs target/javac-cp.txt and target/javac-test-cp.txt (see README)."""
import collections, os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
cp = open("target/javac-cp.txt").read().strip()
test_cp = open("target/javac-test-cp.txt").read().strip() if os.path.exists("target/javac-test-cp.txt") else cp
lombok = next((j for j in cp.split(":") if "/lombok-" in j), "")
out = tempfile.mkdtemp()
empty = tempfile.mkdtemp()


def sources(tops, skip=None):
    found = []
    for top in tops:
        for d, _, fs in os.walk(top):
            if skip and (d + "/").startswith(skip):
                continue
            found += [os.path.join(d, f) for f in fs if f.endswith(".java")]
    return found


def closure(srcs, classpath, dest, fixed=(), left_out=()):
    dropped, first = set(left_out), None
    while True:
        with open(os.path.join(out, "args"), "w") as f:
            f.write("\n".join(s for s in srcs if s not in dropped))
        r = subprocess.run(["javac", "-J-Xmx3g", "-nowarn", "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "-encoding", "UTF-8", "-processorpath", lombok,
                            "-implicit:none", "-sourcepath", empty, "-d", dest, "-cp", classpath,
                            "@" + os.path.join(out, "args")], capture_output=True, text=True)
        if first is None:
            first = r.stderr
        bad = set(re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)) - set(fixed)
        if not bad:
            if r.returncode != 0:
                sys.exit("javac failed:\n" + r.stderr[-3000:])
            return dropped, first
        dropped |= bad
        print(f"round: {len(bad)} more files dropped, {len(dropped)} in all", file=sys.stderr)


main = sources(["src/main/java", "stubs", "target/generated-sources/r"], skip="stubs/cloud/")
fixed = [s for s in main if s.startswith("target/")]
main_out = os.path.join(out, "main")
left_out = [l.split("\t")[0] for l in open("tools/left-out.txt") if l.strip() and not l.startswith("#")]
dropped, first = closure(main, cp, main_out, fixed, left_out)
tests = sources(["src/test/java", "stubs/cloud"])
test_dropped, test_first = (closure(tests, main_out + ":" + test_cp, os.path.join(out, "test"))
                            if tests else (set(), ""))
if "--report" in sys.argv:
    per = collections.Counter(os.path.dirname(m) for m in re.findall(r"^(\S+\.java):\d+: error", first + test_first, re.M))
    for d, n in per.most_common():
        print(f"{n:7d} {d}", file=sys.stderr)
for s in sorted(dropped):
    print(s)
for s in sorted(test_dropped):
    print("test:" + s)
