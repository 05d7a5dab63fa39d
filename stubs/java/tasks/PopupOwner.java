// Stand-in for an appcompat popup owner (obfuscated), only cast to.
package tasks;

public interface PopupOwner {
}
