/*
 * Holds a fixed lookup from a MIME type string to one file extension, filled once when the class
 * is initialized. During that same initialization it also builds an extension-to-MIME table that
 * lists every accepted alias. Both tables are anonymous HashMap subclasses whose instance
 * initializer adds entries through a local putUnique, which throws on a repeated key. A duplicate
 * in either list therefore stops class initialization instead of silently overwriting an entry.
 * Only the MIME-to-extension map stays reachable afterwards, through the public static field, and
 * callers read it with plain HashMap.get.
 */
package app.ui.anim;

import java.util.HashMap;

/**
 * Final class with no instance members; it exists only for the static table and for the checks
 * that run while it loads.
 */
public final class MimeTypes {
    /**
     * Keys are full MIME types matched exactly and case-sensitively, with no parameters. So
     * get("image/jpeg") returns "jpg", while "IMAGE/JPEG", "text/html; charset=utf-8" or any
     * unlisted type returns null. Capacity 200 rounds up to a 256-slot table with a resize
     * threshold of 192 at the default 0.75 load factor, so the 111 entries below fit without a
     * rehash. The reference is final, but the map itself still accepts put and remove from any
     * caller.
     */
    public static final HashMap<String, String> extensionsByMime = new HashMap<String, String>(200) {
        {
            // Each call runs in the instance initializer, after the HashMap constructor, so the
            // map is complete before the field is assigned. Static initializers run in textual
            // order, so this field is filled before the static block below builds its table. Every
            // MIME type appears once here; where a type has several usual extensions only one is
            // chosen, for example "audio/midi" gives "midi" and not "mid".
            putUnique("application/vnd.mozilla.xul+xml", "xul");
            putUnique("application/json", "json");
            putUnique("x-conference/x-cooltalk", "ice");
            putUnique("video/x-sgi-movie", "movie");
            putUnique("video/x-msvideo", "avi");
            putUnique("video/x-ms-wmv", "wmv");
            putUnique("video/vnd.mpegurl", "m4u");
            putUnique("text/x-component", "htc");
            putUnique("text/x-setext", "etx");
            putUnique("text/vnd.wap.wmlscript", "wmls");
            putUnique("text/vnd.wap.wml", "wml");
            putUnique("text/tab-separated-values", "tsv");
            putUnique("text/sgml", "sgml");
            putUnique("text/css", "css");
            putUnique("text/calendar", "ics");
            putUnique("model/vrml", "vrlm");
            putUnique("model/mesh", "mesh");
            putUnique("model/iges", "iges");
            putUnique("image/x-rgb", "rgb");
            putUnique("image/x-portable-pixmap", "ppm");
            putUnique("image/x-portable-graymap", "pgm");
            putUnique("image/x-portable-bitmap", "pbm");
            putUnique("image/x-portable-anymap", "pnm");
            putUnique("image/x-icon", "ico");
            putUnique("image/x-cmu-raster", "ras");
            putUnique("image/vnd.wap.wbmp", "wbmp");
            putUnique("image/vnd.djvu", "djvu");
            putUnique("image/svg+xml", "svg");
            putUnique("image/ief", "ief");
            putUnique("image/cgm", "cgm");
            putUnique("image/bmp", "bmp");
            putUnique("chemical/x-xyz", "xyz");
            putUnique("chemical/x-pdb", "pdb");
            putUnique("audio/x-pn-realaudio", "ra");
            putUnique("audio/x-mpegurl", "m3u");
            putUnique("audio/x-aiff", "aiff");
            putUnique("audio/mpeg", "mp3");
            putUnique("audio/midi", "midi");
            putUnique("application/xml-dtd", "dtd");
            putUnique("application/xml", "xml");
            putUnique("application/xslt+xml", "xslt");
            putUnique("application/xhtml+xml", "xhtml");
            putUnique("application/x-wais-source", "src");
            putUnique("application/x-ustar", "ustar");
            putUnique("application/x-troff-ms", "ms");
            putUnique("application/x-troff-me", "me");
            putUnique("application/x-troff-man", "man");
            putUnique("application/x-troff", "roff");
            putUnique("application/x-texinfo", "texi");
            putUnique("application/x-tex", "tex");
            putUnique("application/x-tcl", "tcl");
            putUnique("application/x-sv4crc", "sv4crc");
            putUnique("application/x-sv4cpio", "sv4cpio");
            putUnique("application/x-stuffit", "sit");
            putUnique("application/x-shockwave-flash", "swf");
            putUnique("application/x-shar", "shar");
            putUnique("application/x-sh", "sh");
            putUnique("application/x-netcdf", "cdf");
            putUnique("application/x-latex", "latex");
            putUnique("application/x-koan", "skm");
            putUnique("application/x-javascript", "js");
            putUnique("application/x-hdf", "hdf");
            putUnique("application/x-gtar", "gtar");
            putUnique("application/x-futuresplash", "spl");
            putUnique("application/x-dvi", "dvi");
            putUnique("application/x-director", "dir");
            putUnique("application/x-csh", "csh");
            putUnique("application/x-cpio", "cpio");
            putUnique("application/x-chess-pgn", "pgn");
            putUnique("application/x-cdlink", "vcd");
            putUnique("application/x-bcpio", "bcpio");
            putUnique("application/vnd.rn-realmedia", "rm");
            putUnique("application/vnd.ms-powerpoint", "ppt");
            putUnique("application/vnd.mif", "mif");
            putUnique("application/srgs+xml", "grxml");
            putUnique("application/srgs", "gram");
            putUnique("application/smil", "smil");
            putUnique("application/rdf+xml", "rdf");
            putUnique("application/x-ogg", "ogg");
            putUnique("application/oda", "oda");
            putUnique("application/mathml+xml", "mathml");
            putUnique("application/mac-compactpro", "cpt");
            putUnique("application/mac-binhex40", "hqx");
            putUnique("application/jnlp", "jnlp");
            putUnique("application/andrew-inset", "ez");
            putUnique("text/plain", "txt");
            putUnique("text/rtf", "rtf");
            putUnique("text/richtext", "rtx");
            putUnique("text/html", "html");
            putUnique("application/zip", "zip");
            putUnique("application/x-rar-compressed", "rar");
            putUnique("application/x-gzip", "gzip");
            putUnique("application/tgz", "tgz");
            putUnique("application/x-tar", "tar");
            putUnique("image/gif", "gif");
            // Picks "jpg" for image/jpeg, whereas the extension table accepts "jpeg", "jpg" and
            // "jpe" for the same type.
            putUnique("image/jpeg", "jpg");
            putUnique("image/tiff", "tiff");
            putUnique("image/png", "png");
            putUnique("audio/basic", "au");
            putUnique("audio/x-wav", "wav");
            putUnique("video/quicktime", "mov");
            putUnique("video/mpeg", "mpg");
            putUnique("application/msword", "doc");
            putUnique("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
            putUnique("application/vnd.oasis.opendocument.text", "odt");
            putUnique("application/vnd.ms-excel", "xls");
            putUnique("application/vnd.oasis.opendocument.spreadsheet", "ods");
            putUnique("application/postscript", "ps");
            putUnique("application/pdf", "pdf");
            // The generic binary type yields "exe" here, while several other extensions share it
            // in the extension table. The two tables are therefore not inverses of each other.
            putUnique("application/octet-stream", "exe");
            putUnique("application/java-archive", "jar");
        }

        // Declared on the anonymous subclass, so the initializer above can call it but nothing can
        // reach it through the field's declared HashMap type. New entries therefore have to be
        // added inside that block, with the MIME type as the key and the extension as the value.
        public final void putUnique(String mimeType, String extension) {
            // HashMap.put returns the previous value for the key, so a non-null result means the
            // key was already present. Because every value in the list is non-null, null here
            // reliably means a new key. The old value has already been replaced when the exception
            // is thrown, but class loading fails anyway.
            if (put(mimeType, extension) != null) {
                // Thrown during static initialization, this stops MimeTypes from loading at all.
                // The first access raises ExceptionInInitializerError and later accesses raise
                // NoClassDefFoundError. Example: adding a second putUnique("text/plain", "text")
                // fails on that second put of "text/plain".
                throw new IllegalArgumentException("Duplicated Mimetype: " + mimeType);
            }
        }
    };

    static {
        // Extension-to-MIME table: built once (duplicates would throw) but not kept
        new HashMap<String, String>(200) {
            {
                // Keys here are extensions and values are MIME types, the reverse of the field
                // above, so many keys may share one value; text/plain has thirteen. Only a
                // repeated extension throws. The capacity of 200 likewise keeps the 172 entries
                // under the resize threshold of 192.
                putUnique("xul", "application/vnd.mozilla.xul+xml");
                putUnique("json", "application/json");
                putUnique("ice", "x-conference/x-cooltalk");
                putUnique("movie", "video/x-sgi-movie");
                putUnique("avi", "video/x-msvideo");
                putUnique("wmv", "video/x-ms-wmv");
                putUnique("m4u", "video/vnd.mpegurl");
                // m4u and mxu both name video/vnd.mpegurl; the forward map keeps only m4u for that
                // type.
                putUnique("mxu", "video/vnd.mpegurl");
                putUnique("htc", "text/x-component");
                putUnique("etx", "text/x-setext");
                putUnique("wmls", "text/vnd.wap.wmlscript");
                putUnique("wml", "text/vnd.wap.wml");
                putUnique("tsv", "text/tab-separated-values");
                putUnique("sgm", "text/sgml");
                putUnique("sgml", "text/sgml");
                putUnique("css", "text/css");
                putUnique("ifb", "text/calendar");
                putUnique("ics", "text/calendar");
                putUnique("wrl", "model/vrml");
                putUnique("vrlm", "model/vrml");
                putUnique("silo", "model/mesh");
                putUnique("mesh", "model/mesh");
                putUnique("msh", "model/mesh");
                putUnique("iges", "model/iges");
                putUnique("igs", "model/iges");
                putUnique("rgb", "image/x-rgb");
                putUnique("ppm", "image/x-portable-pixmap");
                putUnique("pgm", "image/x-portable-graymap");
                putUnique("pbm", "image/x-portable-bitmap");
                putUnique("pnm", "image/x-portable-anymap");
                putUnique("ico", "image/x-icon");
                putUnique("ras", "image/x-cmu-raster");
                putUnique("wbmp", "image/vnd.wap.wbmp");
                putUnique("djv", "image/vnd.djvu");
                putUnique("djvu", "image/vnd.djvu");
                putUnique("svg", "image/svg+xml");
                putUnique("ief", "image/ief");
                putUnique("cgm", "image/cgm");
                putUnique("bmp", "image/bmp");
                putUnique("xyz", "chemical/x-xyz");
                putUnique("pdb", "chemical/x-pdb");
                putUnique("ra", "audio/x-pn-realaudio");
                putUnique("ram", "audio/x-pn-realaudio");
                putUnique("m3u", "audio/x-mpegurl");
                putUnique("aifc", "audio/x-aiff");
                putUnique("aif", "audio/x-aiff");
                putUnique("aiff", "audio/x-aiff");
                putUnique("mp3", "audio/mpeg");
                putUnique("mp2", "audio/mpeg");
                putUnique("mp1", "audio/mpeg");
                putUnique("mpga", "audio/mpeg");
                putUnique("kar", "audio/midi");
                putUnique("mid", "audio/midi");
                putUnique("midi", "audio/midi");
                putUnique("dtd", "application/xml-dtd");
                putUnique("xsl", "application/xml");
                putUnique("xml", "application/xml");
                putUnique("xslt", "application/xslt+xml");
                putUnique("xht", "application/xhtml+xml");
                putUnique("xhtml", "application/xhtml+xml");
                putUnique("src", "application/x-wais-source");
                putUnique("ustar", "application/x-ustar");
                putUnique("ms", "application/x-troff-ms");
                putUnique("me", "application/x-troff-me");
                putUnique("man", "application/x-troff-man");
                putUnique("roff", "application/x-troff");
                putUnique("tr", "application/x-troff");
                putUnique("t", "application/x-troff");
                putUnique("texi", "application/x-texinfo");
                putUnique("texinfo", "application/x-texinfo");
                putUnique("tex", "application/x-tex");
                putUnique("tcl", "application/x-tcl");
                putUnique("sv4crc", "application/x-sv4crc");
                putUnique("sv4cpio", "application/x-sv4cpio");
                putUnique("sit", "application/x-stuffit");
                putUnique("swf", "application/x-shockwave-flash");
                putUnique("shar", "application/x-shar");
                putUnique("sh", "application/x-sh");
                putUnique("cdf", "application/x-netcdf");
                putUnique("nc", "application/x-netcdf");
                putUnique("latex", "application/x-latex");
                putUnique("skm", "application/x-koan");
                putUnique("skt", "application/x-koan");
                putUnique("skd", "application/x-koan");
                putUnique("skp", "application/x-koan");
                putUnique("js", "application/x-javascript");
                putUnique("hdf", "application/x-hdf");
                putUnique("gtar", "application/x-gtar");
                putUnique("spl", "application/x-futuresplash");
                putUnique("dvi", "application/x-dvi");
                putUnique("dxr", "application/x-director");
                putUnique("dir", "application/x-director");
                putUnique("dcr", "application/x-director");
                putUnique("csh", "application/x-csh");
                putUnique("cpio", "application/x-cpio");
                putUnique("pgn", "application/x-chess-pgn");
                putUnique("vcd", "application/x-cdlink");
                putUnique("bcpio", "application/x-bcpio");
                putUnique("rm", "application/vnd.rn-realmedia");
                putUnique("ppt", "application/vnd.ms-powerpoint");
                putUnique("mif", "application/vnd.mif");
                putUnique("grxml", "application/srgs+xml");
                putUnique("gram", "application/srgs");
                putUnique("smil", "application/smil");
                putUnique("smi", "application/smil");
                putUnique("rdf", "application/rdf+xml");
                putUnique("ogg", "application/x-ogg");
                putUnique("oda", "application/oda");
                // application/octet-stream is the shared value for dmg, lzh, so, lha, dms and bin
                // here, and for exe, dll and class further down. Values may repeat without
                // tripping putUnique.
                putUnique("dmg", "application/octet-stream");
                putUnique("lzh", "application/octet-stream");
                putUnique("so", "application/octet-stream");
                putUnique("lha", "application/octet-stream");
                putUnique("dms", "application/octet-stream");
                putUnique("bin", "application/octet-stream");
                putUnique("mathml", "application/mathml+xml");
                putUnique("cpt", "application/mac-compactpro");
                putUnique("hqx", "application/mac-binhex40");
                putUnique("jnlp", "application/jnlp");
                putUnique("ez", "application/andrew-inset");
                putUnique("txt", "text/plain");
                putUnique("ini", "text/plain");
                putUnique("c", "text/plain");
                putUnique("h", "text/plain");
                putUnique("cpp", "text/plain");
                putUnique("cxx", "text/plain");
                putUnique("cc", "text/plain");
                putUnique("chh", "text/plain");
                putUnique("java", "text/plain");
                putUnique("csv", "text/plain");
                putUnique("bat", "text/plain");
                putUnique("cmd", "text/plain");
                putUnique("asc", "text/plain");
                putUnique("rtf", "text/rtf");
                putUnique("rtx", "text/richtext");
                putUnique("html", "text/html");
                putUnique("htm", "text/html");
                putUnique("zip", "application/zip");
                putUnique("rar", "application/x-rar-compressed");
                putUnique("gzip", "application/x-gzip");
                putUnique("gz", "application/x-gzip");
                putUnique("tgz", "application/tgz");
                putUnique("tar", "application/x-tar");
                putUnique("gif", "image/gif");
                putUnique("jpeg", "image/jpeg");
                putUnique("jpg", "image/jpeg");
                putUnique("jpe", "image/jpeg");
                putUnique("tiff", "image/tiff");
                putUnique("tif", "image/tiff");
                putUnique("png", "image/png");
                putUnique("au", "audio/basic");
                putUnique("snd", "audio/basic");
                putUnique("wav", "audio/x-wav");
                putUnique("mov", "video/quicktime");
                putUnique("qt", "video/quicktime");
                putUnique("mpeg", "video/mpeg");
                putUnique("mpg", "video/mpeg");
                putUnique("mpe", "video/mpeg");
                putUnique("abs", "video/mpeg");
                putUnique("doc", "application/msword");
                putUnique("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                putUnique("odt", "application/vnd.oasis.opendocument.text");
                putUnique("xls", "application/vnd.ms-excel");
                // xlsx has an entry here, but its MIME type has none in extensionsByMime, so only
                // this direction knows it.
                putUnique("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
                putUnique("ods", "application/vnd.oasis.opendocument.spreadsheet");
                putUnique("eps", "application/postscript");
                putUnique("ai", "application/postscript");
                putUnique("ps", "application/postscript");
                putUnique("pdf", "application/pdf");
                putUnique("exe", "application/octet-stream");
                putUnique("dll", "application/octet-stream");
                putUnique("class", "application/octet-stream");
                putUnique("jar", "application/java-archive");
            }

            // Same duplicate check as the field's helper, but with the roles swapped: the
            // extension is the key, so the error message names the extension.
            public final void putUnique(String extension, String mimeType) {
                // A non-null previous value means the extension was listed before. The exception
                // then aborts the static block and, with it, the loading of MimeTypes. This list
                // is therefore still checked for repeats every time the class loads.
                if (put(extension, mimeType) != null) {
                    throw new IllegalArgumentException("Duplicated extension: " + extension);
                }
            }
        };
    }
}
