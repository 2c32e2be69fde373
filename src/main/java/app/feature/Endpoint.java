/*
 * Holds an endpoint's name, title, url and CalcResult handler, set in the constructor and read
 * back through getters; two further getters return null.
 */
package app.feature;

import app.model.CalcResult;

import java.io.Writer;

public class Endpoint {
	private String name;
	private String title;
	private String url;
	private CalcResult handler;
	/**
	 * Stores each argument as given, with no null or format check.
	 */
	public Endpoint(String name, String title, String url, CalcResult handler) {
		this.name = name;
		this.title = title;
		this.url = url;
		this.handler = handler;
	}
	public String getName() {
		return name;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public CalcResult getHandler() {
		return handler;
	}
	public Writer getWriter() {
		return null;
	}
	public Runtime getRuntime() {
		return null;
	}
	public IllegalAccessError error;
	
}
