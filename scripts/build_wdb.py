#!/usr/bin/env python3
"""Builds the word database src/main/assets/databases/wdB.zip (the SQLite file wdB, zipped),
which AssetDbHelper copies on first open and WordDao reads.

Words are Debian's word lists (packages wbritish and wamerican), lower-case entries of 2 to 8
letters, stored upper-case: s is 1 for every word (SOWPODS, either list), t and e are 1 for the
words of the American list (TWL, ENABLE). sp and wp add up the letter values the games show.
"""
import os, re, sqlite3, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "src/main/assets/databases/wdB.zip")

# Letter values as Ttt.rollLetter and Tts.pickLetter deal them: plain and alternate.
SP = dict(zip("ABCDEFGHIJKLMNOPQRSTUVWXYZ", [1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3, 1, 1, 3, 10, 1, 1, 1, 1, 4, 4, 8, 4, 10]))
WP = dict(zip("ABCDEFGHIJKLMNOPQRSTUVWXYZ", [1, 4, 4, 2, 1, 4, 3, 3, 1, 10, 5, 2, 4, 2, 1, 4, 10, 1, 1, 1, 2, 5, 4, 8, 3, 10]))

def words(path):
    with open(path, encoding="utf-8") as f:
        return {w.upper() for w in (line.strip() for line in f) if re.fullmatch("[a-z]{2,8}", w)}

def main():
    american = words("/usr/share/dict/american-english")
    every = american | words("/usr/share/dict/british-english") | {"WOORD"}
    american.add("WOORD")
    path = os.path.join(tempfile.mkdtemp(), "wdB")
    db = sqlite3.connect(path)
    db.execute("""CREATE TABLE tw (_id INTEGER PRIMARY KEY, w TEXT, ln INTEGER, sp INTEGER, wp INTEGER,
        s INTEGER, t INTEGER, e INTEGER, tm INTEGER DEFAULT 0,
        vc INTEGER DEFAULT 0, vc_t INTEGER DEFAULT 0, vc_h INTEGER DEFAULT 0,
        cs INTEGER DEFAULT 0, cs_t INTEGER DEFAULT 0, cs_h INTEGER DEFAULT 0,
        bn INTEGER DEFAULT 0, bn_t INTEGER DEFAULT 0, bn_h INTEGER DEFAULT 0,
        dtl TEXT DEFAULT 'oo', dtl_t TEXT DEFAULT 'oo', dtl_h TEXT DEFAULT 'oo')""")
    db.execute("CREATE INDEX tw_w ON tw (w)")
    db.executemany("INSERT INTO tw (w, ln, sp, wp, s, t, e) VALUES (?, ?, ?, ?, 1, ?, ?)",
                   [(w, len(w), sum(SP[c] for c in w), sum(WP[c] for c in w),
                     int(w in american), int(w in american)) for w in sorted(every)])
    # rc row 1 as WordDao.resetByMode leaves it for all three modes; pc 89 is not a club member.
    cols = ["_id INTEGER PRIMARY KEY", "pc INTEGER DEFAULT 89", "cu INTEGER DEFAULT 1"]
    for sfx in ("", "_t", "_h"):
        cols += [c + sfx + " INTEGER DEFAULT 0" for c in ("mw", "bs", "fc", "nv", "ne", "bwp", "tp", "tw")]
        cols += [c + sfx + " TEXT DEFAULT 'A'" for c in ("ctw", "cth", "cfr", "cfv", "csx", "csv", "cei")]
        cols += ["bw" + sfx + " TEXT DEFAULT 'xyt'", "vp" + sfx + " TEXT DEFAULT 's'"]
    db.execute("CREATE TABLE rc (" + ", ".join(cols) + ")")
    db.execute("INSERT INTO rc (_id) VALUES (1)")
    db.execute("CREATE TABLE android_metadata (locale TEXT)")
    db.execute("INSERT INTO android_metadata VALUES ('en_US')")
    db.commit()
    db.execute("VACUUM")
    db.close()
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    with zipfile.ZipFile(OUT, "w", zipfile.ZIP_DEFLATED) as z:
        z.write(path, "wdB")
    print(OUT, len(every), "words")

if __name__ == "__main__":
    main()
