/*
 * Stand-in for the ohaotian plugin's OSS/FastDFS FileClient: stores files under a local folder (the
 * setting plugin.file.localDir) and returns their path below it. Registered as a bean by
 * com.zenronix.stubs.StubsAutoConfiguration; FileProcessing stores through the same folder.
 */
package com.ohaotian.plugin.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class LocalFileClient implements FileClient {

    private static volatile LocalFileClient current;

    private final Path root;

    public LocalFileClient(String rootDir) {
        this.root = Paths.get(rootDir).toAbsolutePath().normalize();
        current = this;
    }

    /** the store that the bean opened (FileProcessing has only static methods) */
    static LocalFileClient current() {
        if (current == null) {
            throw new IllegalStateException("no FileClient bean has been created");
        }
        return current;
    }

    @Override
    public String uploadFileByInputStream(String dirPath, String fileName, InputStream in) {
        String path = join(dirPath, fileName);
        try {
            Path target = resolve(path);
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            return path;
        } catch (IOException e) {
            throw new UncheckedIOException("storing " + path, e);
        }
    }

    @Override
    public File downloadToFile(String path) {
        Path p = resolve(path);
        // In this stub, the returned File is the stored file itself, not a downloaded local copy
        // as a remote file store would give. Deleting or writing to it changes what later
        // downloads see.
        return Files.isRegularFile(p) ? p.toFile() : null;
    }

    String store(File file, String dirPath, String fileName) throws IOException {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            return uploadFileByInputStream(dirPath, fileName, in);
        }
    }

    private static String join(String dirPath, String fileName) {
        String dir = dirPath == null ? "" : dirPath.replace('\\', '/').replaceAll("^/+|/+$", "");
        return dir.isEmpty() ? fileName : dir + "/" + fileName;
    }

    private Path resolve(String path) {
        Path p = root.resolve(path.replace('\\', '/').replaceAll("^/+", "")).normalize();
        if (!p.startsWith(root)) {
            throw new IllegalArgumentException("path outside the file store: " + path);
        }
        return p;
    }
}
