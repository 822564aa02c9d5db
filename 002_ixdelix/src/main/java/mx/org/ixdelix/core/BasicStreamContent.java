package mx.org.ixdelix.core;

import java.io.InputStream;

/**
 * StreamContent over a given stream, with the name and content type it is offered under.
 */
public class BasicStreamContent implements StreamContent {

	private InputStream stream;
	private String name;
	private String contentType;

	public BasicStreamContent(InputStream stream, String name, String contentType) {
		this.stream = stream;
		this.name = name;
		this.contentType = contentType;
	}

	public InputStream getStream() {
		return stream;
	}

	public String getContentType() {
		return contentType;
	}

	public String getName() {
		return name;
	}
}
