/*
 * Stand-in for the host platform's print service: printed files, read from the same folder as the
 * file service (see FileService).
 */
package kd.bos.print.service;

import java.io.IOException;
import java.io.InputStream;

import kd.bos.fileservice.FileService;

public class BosPrintServiceHelper {

    public static InputStream getFileInputStream(String url) throws IOException {
        return new FileService().getInputStream(url);
    }
}
