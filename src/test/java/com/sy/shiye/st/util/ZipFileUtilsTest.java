/*
 * Checks two ZipFileUtils methods: gunzip of a gzip payload carried in a String, and copyFile of a
 * binary file.
 */
package com.sy.shiye.st.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class ZipFileUtilsTest {

    /** The back end's payloads: gzip bytes, one char each; the text inside is UTF-8. */
    @Test
    public void unzipsAPayload() throws Exception {
        String text = "{\"name\":\"\u6d66\u53d1\u94f6\u884c\"}";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // ISO-8859-1 maps each byte to one char, so the String holds the gzip bytes one for one,
        // and gunzip must decode the inner text as UTF-8 for the Chinese to come back intact.
        assertEquals(text, ZipFileUtils.gunzip(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1)));
        // An empty payload gives an empty string rather than an error.
        assertEquals("", ZipFileUtils.gunzip(""));
    }

    @Test
    public void copiesAFile() throws Exception {
        File from = File.createTempFile("zip", ".pdf");
        File to = new File(from.getPath() + ".copy");
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            // The cast wraps past 127, so the 3000 bytes cover every byte value, negatives
            // included, several times over.
            content[i] = (byte) i;
        }
        Files.write(from.toPath(), content);
        ZipFileUtils.copyFile(from.getPath(), to.getPath());
        assertArrayEquals(content, Files.readAllBytes(to.toPath()));
        // The temp files are only removed when the assertion passes.
        to.delete();
        from.delete();
    }
}
