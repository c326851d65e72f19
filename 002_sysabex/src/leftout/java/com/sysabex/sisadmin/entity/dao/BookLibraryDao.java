/*
 * Declares book loan record lookups on the Integer-keyed Dao: full or paged listing, lookup by id,
 * queries pairing a Book with a Student, a due date per book, and the records for one student.
 */
package com.sysabex.sisadmin.entity.dao;

import com.sysabex.sisadmin.entity.Book;
import com.sysabex.sisadmin.entity.BookLibrary;
import com.sysabex.sisadmin.entity.Student;

import java.util.Date;
import java.util.List;

public interface BookLibraryDao extends Dao<Integer, BookLibrary> {

	public List<BookLibrary> findBookLibraryEntities();

	public List<BookLibrary> findBookLibraryEntities(int maxResults,
			int firstResult);

	public BookLibrary findBookLibrary(Integer id);

	/**
	 * Returns a single record for the book and student, while findAllByBookIssuedReturnedStudent
	 * returns a list for the same pair.
	 */
	public BookLibrary findBookLibraryByBookStudent(Book book, Student student);

	public List<BookLibrary> findAllByBookIssuedReturnedStudent(Book book, Student student);

	public BookLibrary findBookLibraryByBookNotReturnedStudent(Book book, Student student);

	/**
	 * Returns a bare Date from just the book, with no Student argument.
	 */
	public Date findBookDueDateByBook(Book book);
	
	public List<BookLibrary> findIssuedBooksByStudent(Student student);

}
