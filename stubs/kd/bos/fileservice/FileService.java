/*
 * Stand-in for the host platform's file service: files stored under the folder that the system
 * property kd.bos.fileservice.root names, a url being a path in it. For a missing file it answers
 * with the text "file is not exist".
 */
package kd.bos.fileservice;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileService {

    public static final String ROOT_PROPERTY = "kd.bos.fileservice.root";

    public InputStream getInputStream(String url) throws IOException {
        Path file = Paths.get(System.getProperty(ROOT_PROPERTY, "."), url);
        if (!Files.isRegularFile(file)) {
            return new ByteArrayInputStream("file is not exist".getBytes(StandardCharsets.UTF_8));
        }
        return Files.newInputStream(file);
    }
}
