-- Seed data of the movie server stand-in (movieserver.MovieServer).
CREATE TABLE category (id INT PRIMARY KEY, name VARCHAR(60));
CREATE TABLE movies (id INT PRIMARY KEY, name VARCHAR(120), rating DECIMAL(3,1), category INT, description VARCHAR(1000));
CREATE TABLE header (id INT PRIMARY KEY, name VARCHAR(120));
CREATE TABLE popular (id INT PRIMARY KEY, name VARCHAR(120));
CREATE TABLE link (id INT, size VARCHAR(20), uri VARCHAR(300));
INSERT INTO category VALUES (1, 'Action'), (2, 'Drama'), (3, 'Comedy');
INSERT INTO movies VALUES
 (1, 'The Long Night Express Returns', 7.5, 1, 'A night train, a lost ticket and a chase through three cities.'),
 (2, 'Star Journey', 8.1, 2, 'Two sisters cross the desert to see the stars their father named.'),
 (3, 'Rain Song', 6.4, 3, 'A wedding singer loses her voice on the rainiest day of the year.'),
 (4, 'Lone Star Ranger', 7.0, 1, 'A ranger rides alone after the gang that burned his town.'),
 (5, 'Blue Harbor', 5.9, 2, 'A fisherman and his son rebuild their boat after the storm.'),
 (6, 'Iron Valley', 6.8, 1, 'Miners hold their valley against a company army.'),
 (7, 'Paper Moon Cafe', 7.2, 3, 'The regulars of a small cafe try to save it from closing.'),
 (8, 'Quiet River', 6.1, 2, 'An old teacher returns to the village of her childhood.');
INSERT INTO header VALUES (2, 'Star Journey'), (6, 'Iron Valley'), (7, 'Paper Moon Cafe');
INSERT INTO popular VALUES (1, 'The Long Night Express Returns'), (2, 'Star Journey'), (4, 'Lone Star Ranger'),
 (5, 'Blue Harbor'), (6, 'Iron Valley'), (7, 'Paper Moon Cafe');
INSERT INTO link VALUES (1, '700 MB', 'https://www.mediafire.com/file/night-express/720p.mp4'),
 (1, '1.4 GB', 'https://www.mediafire.com/file/night-express/1080p.mp4'),
 (2, '650 MB', 'https://www.mediafire.com/file/star-journey/720p.mp4'),
 (4, '800 MB', 'https://files.example/lone-star-ranger.mp4');
