/*
 * Asks an ordered list of image header parsers for an image's orientation or format and returns
 * the first answer that is not unknown. Each public entry point adapts its source so every parser
 * reads from the start. Streams are marked once and reset after each parser, and file descriptors
 * are rewound and reopened for each parser. The two private loops hold the first-answer logic,
 * while the small callback interfaces hide how each source is read. The parsers list is raw, and
 * every element is cast to ImageHeaderParser.
 */
package com.bumptech.glide.load;

import bitmap.MarkableInputStream;
import pool.ByteArrayPool;
import rewinder.FileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    /**
     * A null stream returns -1 without calling any parser. A stream without mark support is
     * wrapped in a MarkableInputStream that takes its buffers from the pool.
     */
    public static int getOrientation(List parsers, final InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        InputStream markableIs = is;
        if (!markableIs.markSupported()) {
            markableIs = new MarkableInputStream(markableIs, byteArrayPool);
        }
        // reset stays valid only while parsers read at most this many bytes past the mark, which
        // is 5 × 1024 × 1024.
        markableIs.mark(5242880);
        // The anonymous parser callback needs a final reference.
        final InputStream markableIs2 = markableIs;

        return runOrientationParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markableIs2, byteArrayPool);
                } finally {
                    // Resetting in finally returns the stream to the mark even when a parser
                    // throws. The exception still propagates and ends the loop.
                    markableIs2.reset();
                }
            }
        });
    }

    /**
     * Each parser gets a new stream over the rewound descriptor. Close failures are ignored, and
     * the last rewind leaves the descriptor at its start for the caller.
     */
    public static int getOrientationFromFile(List parsers, final FileDescriptorRewinder fileRef, final ByteArrayPool byteArrayPool) throws IOException {
        return runOrientationParsers(parsers, new OrientationParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                int orientation;

                try {
                    is = new MarkableInputStream(new FileInputStream(fileRef.rewind().getFileDescriptor()), byteArrayPool);
                    orientation = parser.getOrientation(is, byteArrayPool);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    fileRef.rewind();
                }

                return orientation;
            }
        });
    }

    /**
     * Returns the first result other than -1. An empty list, or one where every parser gives -1,
     * yields UNKNOWN_ORIENTATION. An exception from any parser stops the loop and propagates.
     */
    private static int runOrientationParsers(List parsers, OrientationParser parser) throws IOException {
        for (int index = 0, size = parsers.size(); index < size; index++) {
            Object importedParser = parsers.get(index);
            int orientation = parser.parse((ImageHeaderParser) importedParser);
            if (orientation != -1) {
                return orientation;
            }
        }

        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    private interface OrientationParser {
        int parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Same mark and reset handling as getOrientation. A null stream gives UNKNOWN before any
     * parser runs.
     */
    public static ImageHeaderParser.ImageType getImageType(
            List parsers, final InputStream is, final ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        InputStream markableIs = is;
        if (!markableIs.markSupported()) {
            markableIs = new MarkableInputStream(markableIs, byteArrayPool);
        }
        markableIs.mark(5242880);
        final InputStream markableIs2 = markableIs;

        return runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markableIs2);
                } finally {
                    markableIs2.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getImageType(
            List parsers, final ByteBuffer buffer) throws IOException {
        // A null buffer gives UNKNOWN. Otherwise the same buffer object goes to every parser.
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Same per-parser reopen and rewind steps as getOrientationFromFile, but asks for the format.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromFile(
            List parsers, final FileDescriptorRewinder fileRef, final ByteArrayPool byteArrayPool) throws IOException {
        return runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                ImageHeaderParser.ImageType imageType;

                try {
                    is = new MarkableInputStream(new FileInputStream(fileRef.rewind().getFileDescriptor()), byteArrayPool);
                    imageType = parser.getType(is);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Do nothing.
                        }
                    }
                    fileRef.rewind();
                }

                return imageType;
            }
        });
    }

    /**
     * Returns the first type other than UNKNOWN, or UNKNOWN when no parser recognises the data or
     * the list is empty.
     */
    private static ImageHeaderParser.ImageType runTypeParsers(List parsers, TypeParser parser) throws IOException {
        for (int index = 0, size = parsers.size(); index < size; index++) {
            Object importedParser = parsers.get(index);
            ImageHeaderParser.ImageType type = parser.parse((ImageHeaderParser) importedParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    private interface TypeParser {
        ImageHeaderParser.ImageType parse(ImageHeaderParser parser) throws IOException;
    }
}
