/*
 * Public-field record of a player; AuctionPlayerAdapter reads the names, photo path and boxed
 * soldAt price.
 */
package com.meltatia.srilankacricketupdates.Model;

public class PlayerModel {
	public int id;
    public String firstName;
    public String lastName;
    public String middleName;
    public String playerType;
    public String skill;
    public String photo;
    public Double soldAt;
}
