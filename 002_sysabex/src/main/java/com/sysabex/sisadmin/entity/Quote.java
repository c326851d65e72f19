/*
 * Plain holder, not a JPA entity, for a quote's text, author and ready-made HTML blockquote; the
 * constructor sets all three values and the class only reads them afterwards.
 */
package com.sysabex.sisadmin.entity;

public class Quote
{
	private String quoteText;
	private String author;
	private String htmlBlockquote;

	public Quote(String quoteText, String author, String htmlBlockquote)
	{
		this.quoteText = quoteText;
		this.author = author;
		this.htmlBlockquote = htmlBlockquote;
	}

	public String getQuoteText()
	{
		return quoteText;
	}

	public String getAuthor()
	{
		return author;
	}

	public String getHtmlBlockquote()
	{
		return htmlBlockquote;
	}
}
