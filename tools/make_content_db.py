#!/usr/bin/env python3
"""Builds the packaged content database src/main/assets/content.db and the placeholder media it
names (solid-colour PNGs, one short WAV), from the data declared below. Output is deterministic.

The schema is the one ContentDatabase_Impl creates and validates (Room, version 1170).
Run from anywhere: python3 tools/make_content_db.py
"""
import os
import sqlite3
import struct
import wave
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ASSETS = os.path.join(ROOT, "src", "main", "assets")
DB_PATH = os.path.join(ASSETS, "content.db")

# ContentDatabase @Database(version = 1170); Room reads it from the file's user_version.
VERSION = 1170
IDENTITY_HASH = "93e65d29754df39c192963c92285e232"

# Verbatim from ContentDatabase_Impl.createAllTables.
SCHEMA = [
    "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
    "NOT NULL, `type` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, "
    "`caption` TEXT, `icon` TEXT, `middleground` TEXT, `image` TEXT, `lock` INTEGER NOT "
    "NULL, `number_of_items` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT "
    "NULL, `content_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `position` INTEGER "
    "NOT NULL, `title` TEXT NOT NULL, `caption` TEXT, `image` TEXT, `modified` INTEGER NOT "
    "NULL, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON "
    "DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `article_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT "
    "NOT NULL, `miniml_content` TEXT NOT NULL, `available_image_id` INTEGER NOT NULL)",
    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash "
    "TEXT)",
]

# Media live in the assets: images as "assets/<path>" (the bindings drop "assets/" and open the
# rest as an asset), video and audio as file:///android_asset/ URIs for ExoPlayer.
AUDIO = "file:///android_asset/media/tone.wav"
VIDEO = "file:///android_asset/media/clip.mp4"  # a one-second solid-colour clip

# (id, position, name, caption, image, lock)
CATEGORIES = [
    (1, 1, "الفبا", "حروف و صداها", "assets/icons/category_1.png", 0),
    (2, 2, "واژه‌ها", "واژه‌های روزمره", "assets/icons/category_2.png", 0),
    (3, 3, "داستان‌ها", "داستان‌های کوتاه", "assets/icons/category_3.png", 1),
    (4, 4, "تمرین‌ها", "به‌زودی", "assets/icons/category_4.png", 0),
]


def text_block(kind, text):
    return ("text", kind, text)


def block(tag, value):
    return (tag, None, value)


# (id, category id, position, title, caption, image, content blocks)
# The content row of article N has id 100 + N (article.content_id).
ARTICLES = [
    (1, 1, 1, "حرف الف", "آشنایی با الف و آب", "assets/images/article_1.png", [
        text_block("Title", "حرف الف"),
        text_block("Subtitle", "الف مثل آب"),
        text_block(None, "الف نخستین حرف الفبای فارسی است."),
        block("img", "assets/images/block_1.png"),
        block("video", VIDEO),
        block("audio", AUDIO),
        block("youtube", "yt0001"),
        block("aparat", "ap0001"),
    ]),
    (2, 1, 3, "حرف ب", "بابا و باران", "assets/images/article_2.png", [
        text_block("Title", "حرف ب"),
        text_block(None, "ب مثل باران."),
        block("video", VIDEO),
        block("youtube", "yt0002"),
    ]),
    (3, 1, 2, "زرافه و حرف ز", "یک حیوان بلند", "assets/images/article_3.png", [
        text_block("Title", "زرافه"),
        text_block("Subtitle", "ز مثل زرافه"),
        text_block(None, "زرافه گردنی بلند دارد."),
        block("img", "assets/images/block_2.png"),
        block("aparat", "ap0002"),
    ]),
    (4, 2, 1, "واژه‌های رنگی", "رنگ‌ها ABC", "assets/images/article_4.png", [
        text_block("Title", "رنگ‌ها"),
        text_block("Subtitle", "سرخ و سبز"),
        text_block(None, "آسمان آبی است."),
        block("img", "assets/images/block_3.png"),
        block("audio", AUDIO),
    ]),
    (5, 2, 2, "خانه", None, None, [
        text_block("Title", "خانه"),
        text_block(None, "خانه جای آرامش است."),
    ]),
    (6, 3, 1, "سفر به کهکشان", "داستان ستاره‌ها", "assets/images/article_6.png", [
        text_block("Title", "سفر به کهکشان"),
        text_block("Subtitle", "فصل یکم"),
        text_block(None, "موشک به سوی ستاره‌ها رفت."),
        block("img", "assets/images/block_4.png"),
        block("video", VIDEO),
        block("audio", AUDIO),
        block("youtube", "yt0003"),
        block("aparat", "ap0003"),
    ]),
    (7, 3, 2, "ماه و خورشید", "داستان شب", "assets/images/article_7.png", [
        text_block("Title", "ماه و خورشید"),
        text_block(None, "شب ماه می‌آید."),
    ]),
]

MODIFIED_BASE = 1700000000000  # milliseconds since the epoch (RoomConverters.fromTimestamp)


def miniml(blocks):
    """One content group, no whitespace between tags: <content><text:Title>…</text>…</content>."""
    parts = ["<content>"]
    for tag, kind, value in blocks:
        head = tag if kind is None else tag + ":" + kind
        parts.append("<%s>%s</%s>" % (head, value.replace("<", "\\<"), tag))
    parts.append("</content>")
    return "".join(parts)


def png(path, size, rgb):
    w, h = size
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))

    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))

    data = (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9))
            + chunk(b"IEND", b""))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def wav(path):
    """A quarter second of a 440 Hz square wave, 8 kHz mono 8-bit."""
    rate = 8000
    frames = bytes(160 if (i * 440 * 2 // rate) % 2 else 96 for i in range(rate // 4))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with wave.open(path, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(rate)
        w.writeframes(frames)


COLOURS = [
    (0xE5, 0x39, 0x35), (0x1E, 0x88, 0xE5), (0x43, 0xA0, 0x47), (0xFB, 0x8C, 0x00),
    (0x8E, 0x24, 0xAA), (0x00, 0xAC, 0xC1), (0x6D, 0x4C, 0x41), (0xD8, 0x1B, 0x60),
    (0x7C, 0xB3, 0x42), (0x39, 0x49, 0xAB), (0xFD, 0xD8, 0x35), (0x54, 0x6E, 0x7A),
    (0xF4, 0x51, 0x1E), (0x00, 0x89, 0x7B), (0x5E, 0x35, 0xB1), (0xC0, 0xCA, 0x33),
]


def asset_file(value):
    return os.path.join(ASSETS, *value[len("assets/"):].split("/"))


def main():
    images = [c[4] for c in CATEGORIES if c[4]]
    images += [a[5] for a in ARTICLES if a[5]]
    images += [v for a in ARTICLES for tag, _, v in a[6] if tag == "img"]
    seen = []
    for value in images:
        if value not in seen:
            seen.append(value)
    for i, value in enumerate(seen):
        size = (48, 48) if "/icons/" in value else (96, 64)
        png(asset_file(value), size, COLOURS[i % len(COLOURS)])
    wav(os.path.join(ASSETS, "media", "tone.wav"))

    if os.path.exists(DB_PATH):
        os.remove(DB_PATH)
    db = sqlite3.connect(DB_PATH, isolation_level=None)
    db.execute("BEGIN")
    for sql in SCHEMA:
        db.execute(sql)
    db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
               (IDENTITY_HASH,))
    counts = {c[0]: sum(1 for a in ARTICLES if a[1] == c[0]) for c in CATEGORIES}
    for cid, position, name, caption, image, lock in CATEGORIES:
        db.execute("INSERT INTO category (id, type, position, name, caption, icon, middleground, "
                   "image, lock, number_of_items) VALUES (?, 0, ?, ?, ?, NULL, NULL, ?, ?, ?)",
                   (cid, position, name, caption, image, lock, counts[cid]))
    for aid, cid, position, title, caption, image, blocks in ARTICLES:
        db.execute("INSERT INTO article_content (id, miniml_content, available_image_id) "
                   "VALUES (?, ?, 1)", (100 + aid, miniml(blocks)))
        db.execute("INSERT INTO article (id, content_id, category_id, position, title, caption, "
                   "image, modified) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                   (aid, 100 + aid, cid, position, title, caption, image,
                    MODIFIED_BASE + aid * 86400000))
    db.execute("COMMIT")
    db.execute("PRAGMA user_version = %d" % VERSION)
    db.execute("VACUUM")
    db.close()


if __name__ == "__main__":
    main()
