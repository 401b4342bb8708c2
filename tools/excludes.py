#!/usr/bin/env python3
"""Turns a list of source files (tools/closure.py's output) into maven-compiler <exclude> lines:
a folder whose every source is listed becomes one folder/** pattern."""
import os, sys
listed = {l.strip() for l in open(sys.argv[1]) if l.strip()}
roots = {"src/main/java": [], "stubs": []}
def all_listed(d):
    for dd, _, fs in os.walk(d):
        for f in fs:
            if f.endswith(".java") and os.path.join(dd, f) not in listed:
                return False
    return True
out = []
def walk(d, root):
    if all_listed(d):
        out.append(os.path.relpath(d, root) + "/**"); return
    for f in sorted(os.listdir(d)):
        p = os.path.join(d, f)
        if os.path.isdir(p): walk(p, root)
        elif p in listed: out.append(os.path.relpath(p, root))
for root in roots:
    if os.path.isdir(root):
        for f in sorted(os.listdir(root)):
            p = os.path.join(root, f)
            if os.path.isdir(p): walk(p, root)
            elif p in listed: out.append(os.path.relpath(p, root))
for o in out:
    print(f"            <exclude>{o}</exclude>")
