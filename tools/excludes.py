#!/usr/bin/env python3
"""Writes tools/closure.py's list of dropped sources into pom.xml as maven-compiler <excludes>
and <testExcludes>: a folder whose every source is dropped becomes one folder/** pattern,
relative to its source root."""
import os, re, sys

lines = [l.strip() for l in open(sys.argv[1]) if l.strip()]
listed = {l[5:] if l.startswith("test:") else l for l in lines}
main_roots = ["src/main/java"] + sorted(os.path.join("stubs", d) for d in os.listdir("stubs") if d != "cloud") if os.path.isdir("stubs") else ["src/main/java"]
test_roots = ["src/test/java", "stubs/cloud"]


def all_listed(d):
    return all(os.path.join(dd, f) in listed for dd, _, fs in os.walk(d) for f in fs if f.endswith(".java"))


def patterns(roots):
    out = []
    def walk(d, root):
        for f in sorted(os.listdir(d)):
            p = os.path.join(d, f)
            if os.path.isdir(p):
                if any(True for dd, _, fs in os.walk(p) for x in fs if x.endswith(".java")):
                    if all_listed(p):
                        out.append(os.path.relpath(p, root) + "/**")
                    else:
                        walk(p, root)
            elif p in listed:
                out.append(os.path.relpath(p, root))
    for r in roots:
        if os.path.isdir(r):
            walk(r, r)
    return sorted(set(out))


def block(tag, pats, indent="          "):
    body = "".join(f"{indent}  <exclude>{p}</exclude>\n" for p in pats)
    return f"<{tag}>\n{indent}  <!-- sources that do not compile yet (see README); nothing compiled refers to them -->\n{body}{indent}</{tag}>"


pom = open("pom.xml").read()
pom = re.sub(r"<excludes>.*?</excludes>", lambda m: block("excludes", patterns(main_roots)), pom, flags=re.S)
if "<testExcludes>" not in pom:
    pom = pom.replace("</excludes>", "</excludes>\n          <testExcludes></testExcludes>", 1)
pom = re.sub(r"<testExcludes>.*?</testExcludes>", lambda m: block("testExcludes", patterns(test_roots)), pom, flags=re.S)
# each stubs/<library> folder is a source root of its own (stubs/cloud: of the tests)
libs = "".join(f"                <source>{r}</source>\n" for r in main_roots[1:])
pom = re.sub(r"(<source>\$\{project.build.directory\}/generated-sources/r</source>\n)(?:\s*<source>stubs[^<]*</source>\n)*",
             lambda m: m.group(1) + libs, pom)
open("pom.xml", "w").write(pom)
