/*
 * Empty marker interface; ZendaLixPresenter keeps an implementation as its view.
 */
package ixlaRia

interface ZendaLixView
