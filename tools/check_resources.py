#!/usr/bin/env python3
"""Checks that every resource the code names resolves in the R that aapt wrote (target/R.txt):
each R.<type>.<name> under src/main/java, and each hard-coded numeric id (0x7f..., 213...).
Attr ids (type 0x04) are listed but not failed: aapt 1 cannot pin an attr id.
Run after tools/build.py (which writes target/R.txt); exits 1 when a name or id is missing."""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
names, values = set(), set()
for line in open(os.path.join(ROOT, "target", "R.txt")):
    kind, rtype, name, value = line.split(None, 3)
    names.add((rtype, name))
    if kind == "int":
        values.add(int(value, 16))

REF = re.compile(r"(?<![\w.])(?:[a-z]\w*\.)*R\.(\w+)\.(\w+)")
NUM = re.compile(r"\b(0x7f[0-9a-fA-F]{6}|21[3-4]\d{7})\b")
missing, attrs = [], []
for top, _, files in os.walk(os.path.join(ROOT, "src", "main", "java")):
    for f in files:
        if not f.endswith((".java", ".kt")):
            continue
        path = os.path.join(top, f)
        text = open(path, encoding="utf-8").read()
        for m in REF.finditer(text):
            if m.group(0).startswith("android.R."):
                continue
            if (m.group(1), m.group(2)) not in names:
                missing.append(f"{os.path.relpath(path, ROOT)}: {m.group(0)}")
        for m in NUM.finditer(text):
            value = int(m.group(1), 0) if m.group(1).startswith("0x") else int(m.group(1))
            if value in values:
                continue
            where = f"{os.path.relpath(path, ROOT)}: {m.group(1)}"
            (attrs if (value >> 16) & 0xFF == 0x04 else missing).append(where)

for a in sorted(set(attrs)):
    print("attr id, not pinnable:", a)
for m in sorted(set(missing)):
    print("missing:", m)
sys.exit(1 if missing else 0)
